package com.rallevex.ad.parameter

import android.content.Context
import com.rallevex.ad.impl.utils.LogUtils
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

object AdParameterContext : BaseAdParameterContext() {
    var isSdkInit = false
    private const val ADS_PARAMETER_SP = "ad_parameter"
    private var loadJob: Job? = null
    private val coroutineScope = CoroutineScope(EmptyCoroutineContext)

    internal fun <T : BaseAdsParameter> decodeParameters(
        clazz: Class<T>,
        json: String,
        application: Context,
        channel: String,
        versionName: String
    ): T {
        // newInstance needs a public no-argument constructor on clazz.
        val adParameter = clazz.newInstance()
        val jsonObject = JSONObject(json)
        val version = jsonObject.optString("审核版本")
        // When the version field matches the running versionName, parsing is skipped and the
        // default-constructed instance is returned.
        if (version == versionName) return adParameter
        updateParameters(application, jsonObject, channel, versionName)
        return AdsParameterParser.parseJson(application, adParameter, jsonObject)
    }

    fun <T : BaseAdsParameter> asyLoadAdParameter(
        context: Context,
        channel: String,
        key: String,
        url: String,
        versionName: String,
        dataClazz: Class<T>,
        onData: (T) -> Unit,
        onInit: () -> Unit,
    ) {
        isSdkInit = false
        // 初始化，获取参数，请求失败则使用缓存数据
        val application = context.applicationContext
        loadJob =
            coroutineScope.launch {
                if (!isActive) return@launch
                val loadData = { src: String ->
                    runCatching {
                        val jsonString =
                            if (key.isBlank()) {
                                src
                            } else {
                                // A non-blank key means src is hex text, two characters per byte
                                // ("0aff" gives 0x0A, 0xFF). Odd length or bad hex throws, and
                                // runCatching then drops the data without calling onData.
                                decryptAesEcb(key, src.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
                            }
                        LogUtils.e("json: $jsonString")
                        onData(
                            decodeParameters(
                                dataClazz,
                                jsonString,
                                application,
                                channel,
                                versionName
                            )
                        )
                    }
                }
                runCatching {
                    val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                    // The body is read before the status check, so a non-2xx reply throws here and
                    // falls back to the cached string.
                    val responseStr = response.body!!.string()
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    withContext(Dispatchers.IO) {
                        LogUtils.e(responseStr)
                        // Only a successful raw response is cached, so the cache holds the same
                        // undecoded form and goes through loadData the same way.
                        cacheString(application, responseStr)
                    }
                    responseStr
                }
                    .getOrElse { getStringFromCache(application) }
                    ?.let { loadData(it) }
                // onInit runs on the main thread whether or not data was loaded.
                withContext(Dispatchers.Main) {
                    onInit()
                    isSdkInit = true
                }
            }
        loadJob = null
    }

    /**
     * The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws.
     */
    fun decryptAesEcb(key: String, bytes: ByteArray): String {
        // 创建 AES 加密算法对象
        val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")

        // 将密钥转换为 AES 密钥对象
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")

        // 初始化加密算法对象为解密模式
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)

        // 解密数据
        val decryptedData = cipher.doFinal(bytes)

        return String(decryptedData, Charsets.UTF_8)
    }

    internal fun cacheString(application: Context, responseStr: String) {
        val sharedPreferences = application.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString("encryptSrc", responseStr)
            apply()
        }
    }

    internal fun getStringFromCache(application: Context): String? {
        val sharedPreferences = application.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        return sharedPreferences.getString("encryptSrc", null)
    }
}
