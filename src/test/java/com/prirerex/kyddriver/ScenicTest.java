package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.prirerex.kyddriver.jingang.activity.FindDetailActivity;
import com.prirerex.kyddriver.jingang.activity.JingDActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScenicTest extends ServerTest {

    private JingDActivity open() {
        JingDActivity activity = Robolectric.buildActivity(JingDActivity.class).setup().get();
        waitIdle();
        return activity;
    }

    private LRecyclerView list(Activity activity) {
        return activity.findViewById(R.id.lRecyclerView);
    }

    private int count(Activity activity) {
        return ((LRecyclerViewAdapter) list(activity).getAdapter()).getInnerAdapter().getItemCount();
    }

    private View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private boolean liked(int id) {
        return server.area("circle").getAsJsonArray("scenic").get(id - 1).getAsJsonObject()
                .getAsJsonArray("likes").toString().contains("\"d1\"");
    }

    @Test
    public void spotsPageByTenEndOnAShortPageAndALikeReloadsPageOne() {
        JingDActivity activity = open();
        assertEquals(10, count(activity));
        assertFalse(list(activity).isNoMore());
        list(activity).loadMore();
        waitIdle();
        assertEquals(12, count(activity));
        assertTrue(list(activity).isNoMore());

        row(activity, 1).findViewById(R.id.tv_like).performClick();
        waitIdle();
        assertTrue(liked(2));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, count(activity));
        assertEquals("已赞 1", text(row(activity, 1), R.id.tv_like));
    }

    @Test
    public void detailShowsTheSpotLikesItAndHandsBackTheCounts() {
        JingDActivity activity = open();
        row(activity, 1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), open.getComponent().getClassName());
        FindDetailActivity detail = Robolectric.buildActivity(FindDetailActivity.class, open).setup().get();
        waitIdle();
        assertEquals("灵隐寺", text(detail.getWindow().getDecorView(), R.id.tvDetailTitle));
        assertEquals("评论 1", text(detail.getWindow().getDecorView(), R.id.tvDetailComment));
        detail.findViewById(R.id.tvDetailLike).performClick();
        waitIdle();
        assertTrue(liked(2));
        assertEquals("已赞 1", text(detail.getWindow().getDecorView(), R.id.tvDetailLike));

        shadowOf(activity).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("已赞 1", text(row(activity, 1), R.id.tv_like));
        assertEquals("评论 1", text(row(activity, 1), R.id.tv_comment));
    }
}
