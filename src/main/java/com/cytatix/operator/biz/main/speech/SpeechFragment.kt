/*
 * Runs a speech dictation session inside a dialog-hosted fragment and hands every recognition
 * result to the injected presenter. beforeInit creates the recognizer with an init listener, opens
 * the preference store and applies the recognition parameters. afterInit wires the click handlers
 * and starts listening, so the recognizer must already exist by then. Results flow through
 * recognizerListener to speechPresenter.onResult, while a failed init or a recognition error shows
 * a message and dismisses the dialog. onCreateView turns the dialog window into a full-size bottom
 * sheet, and onDestroyView releases the recognizer.
 */
package com.cytatix.operator.biz.main.speech

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.voice.SpeechView
import app.voice.VoiceSearchPresenter
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.cytatix.operator.databinding.FragmentSpeechBinding
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import javax.inject.Inject

@AndroidEntryPoint
class SpeechFragment :
    Hilt_SpeechFragment<FragmentSpeechBinding, VoiceSearchPresenter>(), SpeechView {
    // 语音识别对象
    private lateinit var iat: SpeechRecognizer
    /* 引擎类型 */
    private val engineType = SpeechConstant.TYPE_CLOUD

    /**
     * Passed as the result format, so each RecognizerResult forwarded to the presenter carries
     * JSON text.
     */
    private val resultType = "json"
    /**
     * Fixed to zh_cn, which sends configureRecognizer into the branch that reads the accent from
     * preferences.
     */
    private val language = "zh_cn"
    /**
     * Assigned in beforeInit before configureRecognizer reads it. Reading it any earlier would
     * throw, because it is lateinit.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Serves both as the base presenter, through createPresenter, and as the receiver of
     * recognition results.
     */
    @Inject lateinit var speechPresenter: VoiceSearchPresenter

    override fun createPresenter() = speechPresenter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSpeechBinding = FragmentSpeechBinding.inflate(inflater, container, false)

    override fun beforeInit() {
        super.beforeInit()
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        this.iat = SpeechRecognizer.createRecognizer(requireContext(), mInitListener)
        // This must come before configureRecognizer, which reads the accent, endpoint and
        // punctuation keys from this store and falls back to its own defaults when a key is
        // missing.
        sharedPreferences =
            requireContext().getSharedPreferences(
                "com.iflytek.setting",
                Context.MODE_PRIVATE
            )
        //参数设置
        configureRecognizer()
    }

    override fun initViews() {
    }

    override fun afterInit() {
        super.afterInit()
        binding.vEmpty.setOnClickListener(this::onEmptyClick)
        binding.vUserWord.setOnClickListener(this::onUserWordClick)
        //开始识别
        val startListening = iat.startListening(recognizerListener)
        if (startListening != ErrorCode.SUCCESS) {
            showMessage("听写失败,错误码：$startListening")
        }
    }

    override fun showRecognizedText(result: String) {

    }
    /**
     * 解析数据
     */
    private val recognizerListener: RecognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(i: Int, bytes: ByteArray) {
        }

        override fun onBeginOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        // Results can arrive in several pieces per session. Every piece is logged and forwarded,
        // and b marks only the last one.
        override fun onResult(recognizerResult: RecognizerResult, b: Boolean) {
            Logger.info(TAG, recognizerResult.resultString)
            if (b) {
                Logger.info(TAG, "onResult 结束")
            }
            speechPresenter.onResult(recognizerResult)
        }

        // Errors end the session: the plain description is logged, shown to the user, and then the
        // dialog is dismissed.
        override fun onError(speechError: SpeechError) {
            Logger.error(TAG, "onError " + speechError.getPlainDescription(true))
            showMessage(speechError.getPlainDescription(true))
            dismiss()
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    /**
     * Tapping the empty area outside the content closes the dialog.
     */
    private fun onEmptyClick(view: View) {
        dismiss()
    }

    private fun onUserWordClick(view: View) {
    }

    /**
     * 初始化监听
     */
    private val mInitListener = InitListener { code ->
        Logger.info(TAG, "SpeechRecognizer init() code = $code")
        if (code != ErrorCode.SUCCESS) {
            showMessage("初始化失败，错误码：$code")
            dismiss()
        }
    }

    /**
     * 设置识别要使用的语言和结果格式
     */
    private fun configureRecognizer() {
        // 清空参数
        iat.setParameter(SpeechConstant.PARAMS, null)
        // 设置识别引擎类型：cloud代表云端识别，local代表本地识别。
        iat.setParameter(SpeechConstant.ENGINE_TYPE, engineType)
        // 返回结果格式，支持：json,plain。
        iat.setParameter(SpeechConstant.RESULT_TYPE, resultType)
        // Because language is zh_cn, LANGUAGE is set to zh_cn and ACCENT comes from the stored
        // preference, for example mandarin when nothing has been saved.
        if (language == "zh_cn") {
            // 设置语言
            val lag = sharedPreferences.getString("iat_language_preference", "mandarin")
            Log.e(TAG, "language = $language")
            // 设置语言
            iat.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            // 设置语言区域
            iat.setParameter(SpeechConstant.ACCENT, lag)
        } else {
            iat.setParameter(SpeechConstant.LANGUAGE, language)
        }
        // Reads the parameter back from the recognizer, so the log shows the value actually
        // applied rather than the field.
        Logger.error(TAG, "last language:" + iat.getParameter(SpeechConstant.LANGUAGE))

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        iat.setParameter(SpeechConstant.VAD_BOS, sharedPreferences.getString("iat_vadbos_preference", "4000"))
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        iat.setParameter(SpeechConstant.VAD_EOS, sharedPreferences.getString("iat_vadeos_preference", "1500"))
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        iat.setParameter(SpeechConstant.ASR_PTT, sharedPreferences.getString("iat_punc_preference", "1"))
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        iat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav")
        // getExternalFilesDir returns null when shared storage is unavailable. In that case no
        // audio path is set; otherwise audio goes to iat.wav under the msc folder.
        if (requireContext().getExternalFilesDir("msc") != null) {
            val externalFilesDir = requireContext().getExternalFilesDir("msc")
            iat.setParameter(
                SpeechConstant.ASR_AUDIO_PATH,
                externalFilesDir!!.absolutePath + "/iat.wav"
            )
        }
        iat.setParameter("nunum", "1")
        // 设置是否返回标点符号 ,设置是否返回标点符号 ,0:不返回  1 ： 返回标点符号，默认为1
        iat.setParameter("asr_ptt", "0")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window settings must be applied before super inflates the content, and only while a
        // dialog exists.
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        if (window != null) {
            // With zero decor padding and MATCH_PARENT size, the layout reaches every edge. It
            // slides in with the bottom animation and keeps the soft keyboard hidden.
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.BottomDialogAnimation
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            window.attributes = lp
            // A ColorDrawable with no color is transparent, so only the fragment's own layout is
            // visible.
            window.setBackgroundDrawable(ColorDrawable())
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This relies on beforeInit having created iat, since accessing the lateinit field otherwise
     * throws. The recognizer is stopped, cancelled and destroyed in that order before the dialog
     * is dismissed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //退出时释放连接
        iat.stopListening()
        iat.cancel()
        iat.destroy()
        dismissDialog()
    }

    companion object {
        private const val TAG = "SpeechFragment"
    }
}
