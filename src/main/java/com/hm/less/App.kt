/*
 * Sets up process-wide singletons at application start: the colour resolver context, the service
 * locator, the repository data sources and the business callback. It then pre-initialises
 * analytics, while full analytics init waits for privacy consent in HostActivity.
 */
package com.hm.less

import android.app.Application
import app.todo.domain.TodoCallback
import theme.ColorResolver
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.todo.TodoComponent
import datasource.TodoHttpSource
import datastore.LocalDataSource
import app.domain.DomainRegistry
import app.domain.BusinessDomain
import locator.ServiceLocator
import app.repo.RepositoryContext
import util.getChannel

class App : Application() {

  override fun onCreate() {
    super.onCreate()
    ColorResolver.Holder.instance.context = this
    ServiceLocator.Holder.instance.apply {
      // The flag makes the application config get set only once per locator instance.
      if (!initialized) {
        initialized = true
        config.application = this@App
      }
    }
    RepositoryContext.ContextHolder.instance.apply {
      http = TodoHttpSource(TodoComponent(this@App))
      database = LocalDataSource()
    }
    (DomainRegistry.Holder.instance.getBusiness() as BusinessDomain)
      .getBusiness()
      .setCallback(TodoCallback())
    val channel = getChannel()
    // 预先初始化在有隐私弹框需要用户决策
    UMConfigure.setLogEnabled(false)
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    // Only pre-init happens here, with logging off; UMConfigure.init runs later in HostActivity
    // and only if the user has agreed.
    UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel)
  }

}
