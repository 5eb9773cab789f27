/*
 * Content tests driven through MainActivity against ContentServer. Each test starts from a fresh
 * MainActivity. page finds the list of the resumed child fragment under a top-level tab fragment
 * and waits until it has rows. The tests check that the category strip and the ViewPager follow
 * each other, that pages survive recreation, paging and empty categories, the server-error path,
 * opening details, and the row-7 gate on login and then VIP.
 */
package com.yc.healthcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yc.basis.dialog.CommonDialog;
import com.yc.healthcare.adapter.ListTypeAdapter;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.ui.MainActivity;
import com.yc.healthcare.ui.OneDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 药膳 and 养生: categories, paged lists, details and the row-7 gate. */
public class ContentTest extends AppTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity main = controller.get();

    /** The list of the page that tab (0 药膳, 2 养生) shows, once it has loaded. */
    private RecyclerView page(int tab) throws InterruptedException {
        // Fragments are listed in the order they were added. 首页 is added by setup, so it is index
        // 0; 养生 becomes index 1 once its tab is clicked, and the 冥想 tab adds no fragment.
        Fragment parent = main.getSupportFragmentManager().getFragments().get(tab == 0 ? 0 : 1);
        RecyclerView[] rlv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Only a resumed child that has a view counts, so the list taken is the one on the
                // visible page.
                if (f.isResumed() && f.getView() != null) rlv[0] = f.getView().findViewById(R.id.rlv_refresh);
            }
            return rlv[0] != null && rlv[0].getAdapter().getItemCount() > 0;
        });
        return rlv[0];
    }

    @Test
    public void categoryTabsAndPagesKeepInStep() throws Exception {
        RecyclerView types = main.findViewById(R.id.rlv_one_type);
        ViewPager vp = main.findViewById(R.id.vp_one);
        // Four categories must arrive from the server before taps on the strip mean anything.
        await(() -> vp.getAdapter().getCount() == 4);
        page(0);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, vp.getCurrentItem());
        vp.setCurrentItem(2);
        assertEquals(2, ((ListTypeAdapter) types.getAdapter()).index);
    }

    @Test
    public void recreatedPagesKeepTheirCategory() throws Exception {
        main.findViewById(R.id.tv_main_three).performClick();
        page(2);
        controller.recreate();
        main = controller.get();
        // Two fragments after recreation means MainActivity reused the restored pages by tag
        // instead of adding fresh ones.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        // Ten rows is one loaded page; both tabs reload to that count after recreation.
        assertEquals(10, page(0).getAdapter().getItemCount());
        main.findViewById(R.id.tv_main_three).performClick();
        assertEquals(10, page(2).getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsPageTwoAndAnEmptyCategoryShowsNoData() throws Exception {
        login(true);
        RecyclerView rlv = page(0);
        assertEquals(10, rlv.getAdapter().getItemCount());
        rlv.scrollBy(0, 10_000);
        // Scrolling far down loads page two, taking the count from 10 to 12. The VIP login above
        // keeps the row-7 gate from showing a dialog.
        await(() -> rlv.getAdapter().getItemCount() == 12);
        assertEquals(null, ShadowDialog.getLatestDialog());

        ((ViewPager) main.findViewById(R.id.vp_one)).setCurrentItem(3);
        // The no-data view sits two levels above the list, in the same page layout.
        View noData = ((View) rlv.getParent().getParent()).findViewById(R.id.tv_no_message);
        assertEquals(View.GONE, noData.getVisibility());
        // Category 3 has no rows, so its resumed page must end up showing the no-data view.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f.isResumed()) return f.getView().findViewById(R.id.tv_no_message).getVisibility() == View.VISIBLE;
            }
            return false;
        });
    }

    @Test
    public void serverErrorToastsLeavesTabsEmptyAndShowsNoData() throws Exception {
        // down(true) makes requests fail with 500, and the activity built after it sees the
        // failure from its first load.
        ContentServer.down(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "请求失败 500".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rlv_one_type)).getAdapter().getItemCount());
        ShadowToast.reset();
        main.findViewById(R.id.tv_main_three).performClick();
        await(() -> "请求失败 500".equals(ShadowToast.getTextOfLatestToast()));
        Fragment two = main.getSupportFragmentManager().getFragments().get(1);
        assertEquals(View.VISIBLE, two.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.tv_no_message).getVisibility());
    }

    @Test
    public void rowsOpenTheirDetails() throws Exception {
        page(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OneDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The captured Intent is replayed into a real details activity to check the extras it
        // carries.
        OneDetailsActivity details = Robolectric.buildActivity(OneDetailsActivity.class, intent).setup().get();
        assertEquals("黄芪炖鸡", details.getTitle().toString());
        assertEquals("黄芪、母鸡同炖，补气健脾。", ((TextView) details.findViewById(R.id.tv_details_desc)).getText().toString().trim());

        main.findViewById(R.id.tv_main_three).performClick();
        page(2).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(".ui.DetailsNewActivity", nextActivity());
    }

    @Test
    public void rowSevenAsksToLogInThenToBuyVip() throws Exception {
        RecyclerView rlv = page(0);
        // A 2,000 px scroll brings row 7 into view, and a logged-out user meets it with the
        // LoginDialog.
        rlv.scrollBy(0, 2_000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        login(false);
        // Scrolling back up first lets the second scroll reach row 7 again. A logged-in non-VIP
        // user then gets a CommonDialog whose OK button opens VipActivity.
        rlv.scrollBy(0, -10_000);
        rlv.scrollBy(0, 2_000);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(com.yc.basis.R.id.tv_common_ok).performClick();
        assertEquals(".ui.VipActivity", nextActivity());
    }
}
