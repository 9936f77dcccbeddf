// Stand-in for AndroidX AppCompat's menu builder, which no registry reachable here serves: only the
// call that the screens make, asking the menu to show its optional icons. The screens are framework
// activities, whose menus are never of this type.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    private boolean optionalIconsVisible;

    public void setOptionalIconsVisible(boolean visible) {
        optionalIconsVisible = visible;
    }
}
