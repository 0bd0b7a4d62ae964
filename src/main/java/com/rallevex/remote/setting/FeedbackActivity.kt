/*
 * Collects a feedback message and an optional email, then posts them as JSON over HTTP. Tapping
 * commit rejects a blank message, shows a progress indicator and starts a coroutine in the
 * activity's lifecycle scope. configRequest builds the request from the form, the locale and
 * package info, and sendFeedback runs it on the IO dispatcher and returns whether it succeeded. On
 * success the screen closes, and on failure a snackbar reports a network error.
 */
package com.rallevex.remote.setting

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cc.taylorzhang.singleclick.onSingleClick
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.rallevex.remote.IAct
import com.rallevex.remote.R
import com.rallevex.remote.databinding.ActivityFeedbackBinding
import com.rallevex.remote.utils.getAppCompatColor
import com.rallevex.remote.utils.viewBinding
import pritaro.basic.util.AppContext
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

class FeedbackActivity : AppCompatActivity(), IAct {

    private val binding: ActivityFeedbackBinding by viewBinding(ActivityFeedbackBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The title bar is made transparent, and the title text and back icon are both tinted with
        // the label color.
        binding.titleBar.run {
            tvTitle.text = getString(R.string.feedback)
            root.setBackgroundColor(Color.TRANSPARENT)
            val color = getAppCompatColor(R.color.label)
            val csl = ColorStateList.valueOf(color)
            tvTitle.setTextColor(csl)
            icBack.imageTintList = csl
            icBack.setOnClickListener {
                onBackPressed()
            }
        }
        binding.btnCommit.onSingleClick {
            // Content that is blank or only whitespace stops here, while the email may be left
            // empty.
            if (binding.etContent.text.isNullOrBlank()) {
                Toast.makeText(AppContext.get(), getString(R.string.dialog_info_feedback), Toast.LENGTH_SHORT)
                    .show()
                return@onSingleClick
            }
            binding.progress.visibility = View.VISIBLE
            // The coroutine is cancelled when the activity is destroyed, and the lines after
            // sendFeedback resume on the main thread, where views can be updated.
            lifecycleScope.launch {
                val request = configRequest()
                val ok = sendFeedback(request)
                binding.progress.visibility = View.GONE
                if (ok) {
                    Toast.makeText(AppContext.get(), getString(R.string.dialog_into_feedback_completed), Toast.LENGTH_SHORT).show()
                    onBackPressed()
                } else {
                    Snackbar.make(binding.content, R.string.feedback_network_error, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun configRequest(): Request{
        // The locales list exists only from API 24, so older versions read the single deprecated
        // locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
        // A failed lookup or a null versionName falls back to "1.0", replacing the body's own
        // default.
        val versionName = kotlin.runCatching {
            packageManager.getPackageInfo(application.packageName,0).versionName
        }.getOrNull() ?: "1.0"
        // Null text becomes an empty string, so the JSON carries an empty email rather than
        // leaving the field out.
        val body = FeedBackBody(
            email = binding.etEmail.text?.toString()?:"",
            content = binding.etContent.text?.toString()?:"",
            countryCode = locale.country,
            languageCode = locale.language,
            version = versionName,
            bundleName = application.packageName,
            app = getString(R.string.app_name)
        )
        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody("application/json".toMediaType())
        // The URL can be overridden by the remote.feedbackUrl system property, and the two headers
        // identify the app to the backend.
        return Request.Builder().url(System.getProperty("remote.feedbackUrl", "https://api.leancloud.cn/1.1/classes/Feedback"))
            .addHeader("X-LC-Id", "YOUR_LEANCLOUD_APP_ID")
            .addHeader("X-LC-Key", "YOUR_LEANCLOUD_APP_KEY")
            .post(requestBody)
            .build()
    }

    private suspend fun sendFeedback(request: Request): Boolean =
        withContext(Dispatchers.IO) {
            var ok = false
            try {
                // A new client is made for each call, and any status outside 200 to 299 counts as
                // failure.
                val response = OkHttpClient().newCall(request).execute()
                ok = response.isSuccessful
                response.close()
            } catch (e: Exception) {
                Timber.e("feed back exception ${e.message}")
            }
            ok
        }
}
