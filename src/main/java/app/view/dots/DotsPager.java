/*
 * Pager that the dots indicator reads the page count and current item from, registers page-change
 * handlers with and moves to another page.
 */
package app.view.dots;

public interface DotsPager {

    int getCount();

    int getCurrentItem();

    boolean isEmpty();

    void addOnPageChangeListener(PageChangeHandler pageChangeHandler);

    void notifyDataSetChanged();

    void setCurrentItem(int i);
}
