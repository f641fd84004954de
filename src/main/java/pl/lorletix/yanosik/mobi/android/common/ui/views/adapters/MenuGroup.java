/*
 * Holds one menu section: a name, an icon, an optional stat and an ordered list of MenuItem
 * entries. Equality is defined by the integer id alone.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import java.util.LinkedList;
import java.util.List;

public class MenuGroup {
    private List<MenuItem> items;
    private String name;
    private int stat;
    private int iconRes;
    private int id;

    public MenuGroup(int id) {
        // -1 marks a group without a stat; MenuExpandableAdapter picks its plain group layout for
        // that value.
        this.stat = -1;
        this.items = new LinkedList<>();
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addItem(MenuItem item) {
        this.items.add(item);
    }

    public List<MenuItem> getItems() {
        // Returns the held list itself, so changes made by callers show up in the adapter.
        return this.items;
    }

    public int getStat() {
        return this.stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this || ((o instanceof MenuGroup) && ((MenuGroup) o).id == this.id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Derived from id only, matching equals, so groups with the same id hash alike.
        return this.id + 113;
    }
}
