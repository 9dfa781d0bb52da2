package com.valvavia.sly.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.valvavia.sly.androidtv.activity.GameDetailActivityV2;
import com.valvavia.sly.tvtouch.activity.HomeActivity;
import com.valvavia.sly.tvtouch.view.home.GridRowThreeView;
import com.valvavia.sly.tvtouch.view.home.HomeTopView;
import java.util.List;
import org.junit.Test;
import stubs.backend.BackendStandIn;

/** D-1 game detail, H-7 game library, H-8 search. */
public class CatalogueJobsTest extends JobsTestBase {
    /** Home with its sections loaded. */
    private HomeActivity home() throws Exception {
        HomeActivity home = (HomeActivity) app.launch(HomeActivity.class);
        // section finds the Home section of that view type; the game row must be bound with at
        // least one item before any test clicks it.
        assertNotNull(app.until(() -> section(home, GridRowThreeView.class) != null
                && items(section(home, GridRowThreeView.class).findViewById(R.id.game_rv)) > 0, 5000));
        return home;
    }

    private static int items(View rv) {
        // A missing view or an unbound adapter both count as 0.
        RecyclerView.Adapter<?> a = rv == null ? null : ((RecyclerView) rv).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Clicks the item at this adapter position once it is laid out. */
    private void click(View rv, int position) throws Exception {
        // Polls until the holder for that position exists; the click itself does not wait.
        View item = app.until(() -> {
            RecyclerView.ViewHolder h = ((RecyclerView) rv).findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        }, 5000);
        item.performClick();
    }

    private static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** D-1: a home tile opens that game's detail: name, tags, banners, similar games; collect toggles on the stand-in. */
    @Test
    public void homeTileOpensTheGameDetail() throws Exception {
        app = new AppDriver(backend).agreed();
        backend.users.get(app.signIn("13800000000")).addProperty("play_time_daily", 3600);
        HomeActivity home = home();
        click(section(home, GridRowThreeView.class).findViewById(R.id.game_rv), 0);
        assertNotNull(app.until(() -> app.top() instanceof GameDetailActivityV2, 5000));
        // Tile 0 of the row carries game id 1001 in the detail's intent.
        assertEquals(1001L, app.top().getIntent().getLongExtra("game_id", 0));
        assertNotNull(app.until(() -> "Star Harbor".equals(text(app.shown("game_name"))), 5000));
        assertEquals(3, items(app.shown("tag_rv")));
        assertEquals(2, items(app.shown("game_image_rv")));
        assertEquals("启动游戏", text(app.shown("start_game_tv")));
        assertNotNull(app.until(() -> "FREE享包日畅玩".equals(text(app.shown("sort_value_tv"))), 5000));
        assertNotNull(app.until(() -> items(app.shown("recommend_game_rv")) > 0, 5000));
        app.shown("collect_ll").performClick();
        assertNotNull(app.until(() -> "已收藏".equals(text(app.shown("collect_tv"))), 5000));
        // The first collect request carries the game's id.
        assertEquals("1001", backend.received("/api/web/v1/game/collect").get(0).param("id"));
        Thread.sleep(1000); // the click debounce (wall clock)
        app.shown("collect_ll").performClick();
        assertNotNull(app.until(() -> "收藏".equals(text(app.shown("collect_tv"))), 5000));
        // The second click undoes the collect with one delete request.
        assertEquals(1, backend.received("/api/v3/user/games/collected/delete").size());
    }

    /** D-1: collect without a login opens the login screen and sends nothing. */
    @Test
    public void collectWithoutLoginOpensLogin() throws Exception {
        app = new AppDriver(backend).agreed();
        int before = backend.received("/api/web/v1/game/collect").size();
        // Tile 2 is the game named Puzzle Garden.
        click(section(home(), GridRowThreeView.class).findViewById(R.id.game_rv), 2);
        assertNotNull(app.until(() -> "Puzzle Garden".equals(text(app.shown("game_name"))), 5000));
        app.shown("collect_ll").performClick();
        assertNotNull(app.until(() -> "LoginActivity".equals(app.topName()), 5000));
        assertEquals(before, backend.received("/api/web/v1/game/collect").size());
    }

    /** H-7: the top bar opens the library: the tags, "all" first; a tag's page lists that tag's games. */
    @Test
    public void libraryListsGamesPerTag() throws Exception {
        app = new AppDriver(backend).agreed();
        HomeActivity home = home();
        section(home, HomeTopView.class).findViewById(R.id.gl_page).performClick();
        assertNotNull(app.until(() -> "GameLibraryActivity".equals(app.topName()), 5000));
        View tabs = app.await("vertical_grid_view");
        // The tab list holds one entry per distinct tag plus the leading "all" tab.
        assertNotNull(app.until(() -> items(tabs) == 1 + tagCount(), 5000));
        // The "all" page lists 8 games.
        assertNotNull(app.until(() -> shownGames() == 8, 5000));
        click(tabs, 1); // "Action"
        assertNotNull(app.until(() -> shownGames() == 3, 5000));
        assertTrue(backend.received("/api/web/v1/game/list").stream().anyMatch(r -> "1".equals(r.param("category_id"))));
        click(tabs, 4); // "Racing"
        assertNotNull(app.until(() -> shownGames() == 1, 5000));
    }

    private int tagCount() {
        return (int) backend.data.getAsJsonArray("games").asList().stream()
                .flatMap(g -> g.getAsJsonObject().getAsJsonArray("tags").asList().stream()).distinct().count();
    }

    /** The games on the library's current page (the pager resumes only that one). */
    private int shownGames() {
        // The library fragment sits in fragment_container; its pages are child fragments.
        Fragment lib = ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : lib.getChildFragmentManager().getFragments()) {
            // Only the resumed page with a view counts; -1 means none yet, which fails every
            // comparison so polling continues.
            if (f.isResumed() && f.getView() != null) return items(f.getView().findViewById(androidx.leanback.R.id.browse_grid));
        }
        return -1;
    }

    /** H-8: the hot ranking shows first; two letter keys search by them; a chosen result is kept in that user's history. */
    @Test
    public void searchByLettersKeepsHistory() throws Exception {
        app = new AppDriver(backend).agreed();
        app.signIn("13800000000");
        HomeActivity home = home();
        section(home, HomeTopView.class).findViewById(R.id.search_page).performClick();
        assertNotNull(app.until(() -> "SearchActivityV3".equals(app.topName()), 5000));
        assertNotNull(app.until(() -> items(app.shown("st_search_hot")) == 8, 5000));
        // The hot ranking is fetched with a limit of 24, though 8 items are shown.
        assertEquals("24", backend.received("/api/web/v1/game/rank/list").get(0).param("limit"));
        View keys = app.shown("st_search_keys");
        click(keys, 18); // S
        // Gives the first letter's search 300 ms before the second key.
        app.run(300);
        click(keys, 10); // K
        assertNotNull(app.until(() -> items(app.shown("st_search_result")) == 2, 5000)); // header + Sky Knights
        List<BackendStandIn.Req> searches = backend.received("/api/web/v1/game/list");
        // The latest search sends both letters as the keyword.
        assertEquals("SK", searches.get(searches.size() - 1).param("keyword"));
        click(app.shown("st_search_result"), 1);
        assertNotNull(app.until(() -> app.top() instanceof GameDetailActivityV2
                && "Sky Knights".equals(text(app.shown("game_name"))), 5000));
        back();
        assertNotNull(app.until(() -> "SearchActivityV3".equals(app.topName()), 5000));
        back(); // clears the letters: the start view with the history and the hot ranking
        View history = app.await("tagview_search_history");
        // The history holds one chip, the chosen result.
        assertEquals(1, ((ViewGroup) history).getChildCount());
        assertEquals("Sky Knights", text(((ViewGroup) history).getChildAt(0)));
        assertNotNull(app.shown("st_search_hot"));
        // Another user's search starts without this history.
        Activity first = app.top();
        app.signIn("13900000002");
        // Counts profile requests first so Home's refresh for the new user can be detected.
        int profiles = backend.received("/api/v3/user/profile").size();
        home = home();
        assertNotNull(app.until(() -> backend.received("/api/v3/user/profile").size() > profiles, 5000)); // Home's user refresh
        app.run(300);
        section(home, HomeTopView.class).findViewById(R.id.search_page).performClick();
        // A search activity other than the first one must be on top.
        assertNotNull(app.until(() -> app.top() != first && "SearchActivityV3".equals(app.topName()), 5000));
        assertFalse(app.top().findViewById(R.id.tagview_search_history).isShown());
    }

    private void back() {
        // Sends a full down and up of the back key to the top activity, so it goes through the
        // activity's key handling.
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
