/*
 * Checks SpUtil's preference-backed storage under Robolectric. Lists round-trip through put/get
 * and putList/getList, and an unset key reads as an empty list that can still be added to. remove
 * clears a key. Booleans are kept per file name and key, and read the caller's default until set.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.NameBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cached user (MyApplication) and the search history are lists kept in preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilTest {

    @Before
    public void setUp() {
        // Runs before each test, so that every SpUtil call below has the Robolectric application
        // as the app context.
        MyApplication.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsComeBackAsStoredAndEmptyWhenNothingIsStored() {
        List<String> nothing = SpUtil.get("search", String.class);
        assertTrue(nothing.isEmpty());
        // The empty list returned for an unset key must be mutable, since add would throw on an
        // immutable list.
        nothing.add("can add");

        SpUtil.put("search", new ArrayList<>(Arrays.asList("绘本", "故事")));
        assertEquals(Arrays.asList("绘本", "故事"), SpUtil.get("search", String.class));

        // Custom beans round-trip through putList/getList with their id and name intact.
        SpUtil.putList("userInfo", Arrays.asList(new NameBean(7, "小明")));
        List<NameBean> users = SpUtil.getList("userInfo", NameBean.class);
        assertEquals(1, users.size());
        assertEquals(7, users.get(0).getId());
        assertEquals("小明", users.get(0).getName());

        SpUtil.remove("search");
        assertTrue(SpUtil.get("search", String.class).isEmpty());
    }

    /** The privacy-policy consent is a flag in its own file. */
    @Test
    public void flagsKeepTheirDefaultUntilSet() {
        assertFalse(SpUtil.getBoolean("protocol", "isAgree", false));
        SpUtil.put("protocol", "isAgree", true);
        assertTrue(SpUtil.getBoolean("protocol", "isAgree", false));
        // The same key under another file name still reads the default, so flags stay separate per
        // file.
        assertFalse(SpUtil.getBoolean("other", "isAgree", false));
    }
}
