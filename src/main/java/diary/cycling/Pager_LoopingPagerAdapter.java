/*
 * Exposes the number of distinct pages behind a pager adapter.
 */
package diary.cycling;

public interface Pager_LoopingPagerAdapter {
    int getRealCount();
}
