/*
 * Smoke test of MainActivity. It checks the four tab labels, the categories loading from
 * ContentServer, both routes to MusicActivity (the 冥想 tab and the home page's tv_one_yymx view),
 * and the logged-out 我的 page.
 */
package com.yc.healthcare;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.healthcare.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTabsAndCategoriesThenMusicAndMe() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页冥想养生我的", text(a, R.id.tv_main_one) + text(a, R.id.tv_main_two)
                + text(a, R.id.tv_main_three) + text(a, R.id.tv_main_four));
        RecyclerView types = a.findViewById(R.id.rlv_one_type);
        await(() -> types.getAdapter().getItemCount() == 4);

        a.findViewById(R.id.tv_main_two).performClick();
        assertEquals(".ui.MusicActivity", nextActivity());
        a.findViewById(R.id.tv_one_yymx).performClick();
        assertEquals(".ui.MusicActivity", nextActivity());

        // Clicking tab four runs select(3), which adds and shows MeFragment, so its user name is
        // on screen.
        a.findViewById(R.id.tv_main_four).performClick();
        assertEquals("未登录", text(a, R.id.userName));
        assertEquals(true, a.findViewById(R.id.userName).isShown());
    }
}
