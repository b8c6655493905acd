package com.hm.less.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.hm.less.databinding.LessHostBinding
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import config.ActivityConfigurator
import app.domain.DomainRegistry
import app.domain.BusinessDomain
import app.todo.bridge.TodoBridge
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import navigation.LessRouteListener
import preference.PrivacyStore
import app.coroutines.context.SafeSuspendCallback
import app.privacy.AgreePrivacyAction
import app.privacy.PrivacyDialogFragment
import util.getChannel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HostActivity : AppCompatActivity() {
  /**
   * First access inflates the layout via reflection and calls setContentView, which happens only
   * when the parent fragment is added after the privacy step.
   */
  private val binding by lazy {
    val binding =
      LessHostBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as LessHostBinding
    setContentView(binding.root)
    binding
  }

  /**
   * This activity's listener on the shared router, taken off again when the activity is destroyed.
   */
  private val routeListener = LessRouteListener(this)
  private var router: TodoBridge? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // 清除保存的 Fragment 状态，避免重建时恢复
    if (savedInstanceState != null) {
      // Nulling the fragment entries means a recreated activity starts with no restored fragments,
      // since the coroutine below adds a fresh parent fragment every time.
      savedInstanceState.putParcelable("android:support:fragments", null)
      savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        ?.putParcelable("android:support:fragments", null)
    }
    super.onCreate(savedInstanceState)
    // 从桌面重复启动时直接关闭
    if (!isTaskRoot
      && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
      && intent.action == Intent.ACTION_MAIN
    ) {
      // Returning here skips the coroutine, so no fragment, router listener or analytics init is
      // set up, and router stays null for onDestroy.
      finish()
      return
    }
    lifecycleScope.launchWhenCreated {
      val agree =
        suspendCoroutine<Boolean> { continuation ->
          val preferences = ServiceLocator.Holder.instance.get(PrivacyStore::class.java)
          // Reads the stored flag synchronously on the main thread; if the user has agreed, the
          // coroutine resumes at once without showing the dialog.
          if (runBlocking { preferences.getBoolean("agreePrivacy", false) }) {
            continuation.resume(true)
          } else {
            val dialog =
              PrivacyDialogFragment()
                .apply {
                  // The dialog's choice resumes this continuation through the wrapping callback;
                  // because the dialog is non-cancelable, it cannot be dismissed by back or an
                  // outside touch while the coroutine waits.
                  onPrivacyChoice = AgreePrivacyAction(preferences, SafeSuspendCallback(continuation))
                  isCancelable = false
                  showsDialog = true
                }
            supportFragmentManager
              .beginTransaction()
              .apply {
                setReorderingAllowed(true)
                add(dialog, "privacy")
              }.commit()
          }
        }
      (supportFragmentManager.findFragmentByTag("privacy") as? DialogFragment)?.dismissAllowingStateLoss()
      ActivityConfigurator.configure(this@HostActivity)
      // 初始化埋点
      if (agree) {
        UMConfigure.init(
          this@HostActivity,
          "YOUR_UMENG_APPKEY",
          getChannel(),
          UMConfigure.DEVICE_TYPE_PHONE,
          "",
        )
      }
      (DomainRegistry.Holder.instance.getBusiness() as BusinessDomain)
        .getBusiness()
        .apply {
          val parent = newFragment()
          // commitNow below adds the parent synchronously, so it is in place before handleIntent
          // routes the launch intent.
          router = getRouter().apply { addListener(routeListener) }
          supportFragmentManager
            .beginTransaction()
            .add(
              binding.container.id,
              parent,
              null,
            ).commitNow()
        }
      handleIntent(intent)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    router?.removeListener(routeListener)
    MobclickAgent.onKillProcess(this)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  companion object {
    private fun handleIntent(intent: Intent) {
      val data = intent.data ?: return
      when (data.host) {
        "todo" ->
          (DomainRegistry.Holder.instance.getBusiness() as BusinessDomain)
            .getBusiness()
            .getRouter()
            .route(data)
      }
    }
  }


}
