package com.dorrovel.meimi.home2;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovel.meimi.AppTestBase;
import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.activity.HomeActivity2;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;

/**
 * Steps of the home2 tests: users made in the backend's Store, a signed-in session, the home screen with its
 * pages, a page's fragment and a list's items.
 */
public abstract class Home2TestBase extends AppTestBase {
    private static final AtomicInteger PHONE = new AtomicInteger(16600000);

    protected Store.User user(String sex, String nickname) {
        int n = PHONE.incrementAndGet();
        Store.User u = store.addUser("139" + n, "pw" + n);
        u.put("sex", sex);
        u.put("nickname", nickname);
        return u;
    }

    /** The home screen once its pages are built from the backend's system parameters. */
    protected static HomeActivity2 home() {
        HomeActivity2 home = start(HomeActivity2.class);
        ViewPager pager = home.findViewById(R.id.viewPger);
        waitUntil(() -> pager.getAdapter() != null);
        idle();
        return home;
    }

    /** A page of the home screen, or a page inside one of its pages. */
    protected static <T extends Fragment> T page(HomeActivity2 home, Class<T> type) {
        T found = find(home.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no page " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> BaseQuickAdapter<T, ?> items(Fragment f, int listId) {
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) f.getView().findViewById(listId)).getAdapter();
    }
}
