/*
 * Settings screen: applies the shared activity configuration, wires the back button and three rows
 * to numbered click handlers, sets the row titles and shows a fixed version string.
 */
package com.hm.less.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hm.less.R
import com.hm.less.databinding.LessSettingBinding
import config.ActivityConfigurator
import settings.SettingActionHandler
import settings.SettingClickHandler
import util.setTextRes

class SettingActivity : AppCompatActivity() {
  private val binding by lazy {
    val binding =
      LessSettingBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as LessSettingBinding
    setContentView(binding.root)
    binding
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityConfigurator.configure(this)
    // Touching binding here is what inflates the layout and sets the content view, so this happens
    // after ActivityConfigurator.configure.
    binding.back.setOnClickListener(SettingClickHandler(this, 0))
    binding.userAgreement.item.setOnClickListener(SettingActionHandler(this, 0))
    (binding.userAgreement.title as TextView).setTextRes(R.string.less_setting_privacy_user)
    // Rows use SettingClickHandler or SettingActionHandler with index 0 or 1; the handler type and
    // the index together are all that tells the rows' handlers apart, so moving a row means moving
    // both.
    binding.privacy.item.setOnClickListener(SettingClickHandler(this, 1))
    (binding.privacy.title as TextView).setTextRes(R.string.less_setting_privacy_policy)
    binding
      .child
      .item
      .setOnClickListener(SettingActionHandler(this, 1))
    (binding.child.title as TextView).setTextRes(R.string.less_setting_privacy_child)
    binding.version.title.setTextRes(R.string.less_setting_version)
    binding.version.value.text = "0.0.0.3"
  }
}
