package testsupport

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The frame of a job test class: the stand-in backend started for the class and the app pointed at it, the screens
 * of each test closed after it (AppDriver.closeAll). Each class keeps its own @Config (its sandbox).
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    @After
    fun close() = AppDriver.closeAll()
}
