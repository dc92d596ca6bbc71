package app.search

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import com.sydara.sydara.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import testsupport.AppDriver.frames
import testsupport.AppDriver.waitFor

/** The search's mic: its first tap starts the recognizer, whose words are searched (the container of the speech view starts hidden). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "jobs.searchvoice"])
class SearchVoiceJobsTest : SearchScreen() {

    @Test
    fun theMicsFirstTapListensAndTheSpokenWordsAreSearched() {
        // A speech recognizer on the device, the microphone allowed.
        val app = RuntimeEnvironment.getApplication()
        val recognizer = ComponentName("speech", "speech.Recognizer")
        shadowOf(app.packageManager).apply { addServiceIfNotPresent(recognizer); addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE)) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openSearch()
        view(R.id.btn_voice_search).performClick()
        waitFor("not listening") { frames(main, 2); view(R.id.speech_recognition_view).isShown }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("apples"))
        })
        // The words name a product of the catalog: its suggestion is picked and its results show.
        row(R.id.rv_search_results, "Red apples, 1 kg")
    }
}
