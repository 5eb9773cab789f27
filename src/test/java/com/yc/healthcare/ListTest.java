/*
 * Opens the bundled list screens directly with the "name" extra and reads rows back. open builds
 * and sets up the activity, then idles the main looper so work posted during setup has run before
 * any row is read. row pulls the text of one view in one row. The three tests cover 中草药 with its
 * category tabs, 食物大全 with images and the login gate, and 汤羹药膳 with the VIP gate.
 */
package com.yc.healthcare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.dialog.CommonDialog;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.ui.ListOldActivity;
import com.yc.healthcare.ui.ListTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bundled lists 食物大全, 中草药 and 汤羹药膳, opened as OneFragment opens them. */
public class ListTest extends AppTest {

    private static Activity open(Class<? extends Activity> type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
     * visible positions can be read.
     */
    private static String row(Activity a, int list, int position, int id) {
        RecyclerView rlv = a.findViewById(list);
        return ((TextView) rlv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void herbsTakeTheirDescFromShiliaomemoAndTabsSwitchFiles() {
        Activity a = open(ListOldActivity.class, "中草药");
        assertEquals("中草药", a.getTitle().toString());
        assertEquals("清热药", row(a, R.id.rlv_list_type, 0, R.id.tv_list_type_item));
        assertEquals("金银花", row(a, R.id.rlv_list, 0, R.id.tv_one_item_name));
        assertEquals("清热解毒，疏散风热", row(a, R.id.rlv_list, 0, R.id.tv_one_item_desc));

        ((RecyclerView) a.findViewById(R.id.rlv_list_type)).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // The second category tab switches the list to another file, which holds three herbs.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        assertEquals("黄芪", row(a, R.id.rlv_list, 0, R.id.tv_one_item_name));
    }

    @Test
    public void foodsShowGongxiaoWithTheirImageAndRowSevenAsksToLogIn() throws Exception {
        Activity a = open(ListOldActivity.class, "食物大全");
        assertEquals("生津润燥，清热化痰", row(a, R.id.rlv_list, 0, R.id.tv_one_item_desc));
        RecyclerView rlv = a.findViewById(R.id.rlv_list);
        ImageView icon = rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_one_item_icon);
        // The image arrives later, so the test awaits it instead of relying on a single idle.
        await(() -> icon.getDrawable() != null);

        // Row 7 comes into view after a 2,000 px scroll; for a logged-out user the gate shows a
        // LoginDialog.
        rlv.scrollBy(0, 2_000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void soupsListByCptitleAndRowSevenAsksForVip() {
        // The user is logged in without VIP, so the row-7 gate answers with a CommonDialog
        // instead.
        login(false);
        Activity a = open(ListTwoActivity.class, "汤羹药膳");
        assertEquals("山药排骨汤", row(a, R.id.rlv_list, 0, R.id.tv_one_item_name));
        assertEquals("健脾养胃", row(a, R.id.rlv_list, 0, R.id.tv_one_item_desc));
        ((RecyclerView) a.findViewById(R.id.rlv_list)).scrollBy(0, 2_000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }
}
