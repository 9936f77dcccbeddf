// Stand-in for the support library's menu builder (b.b.o.i.g_2): only the flag that the screens set,
// which asks the menu to show its optional icons. The framework's menus are never of this type.
package b.b.o.i;

public class g_2 {
    public boolean t_2;
}
