package app.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The settings screen shows the cache size with one decimal in the largest fitting unit. */
public class ImageCacheManagerTest {

    @Test
    public void formatsSizeWithOneDecimalInTheLargestUnit() {
        ImageCacheManager manager = ImageCacheManager.getInstance();
        assertEquals("0.0B", manager.formatSize(0));
        assertEquals("1023.0B", manager.formatSize(1023));
        assertEquals("1.5KB", manager.formatSize(1536));
        assertEquals("2.0MB", manager.formatSize(2L * 1024 * 1024));
        assertEquals("3.0GB", manager.formatSize(3L * 1024 * 1024 * 1024));
    }
}
