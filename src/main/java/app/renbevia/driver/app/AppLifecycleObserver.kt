/*
 * Reports process foreground state to AppNotificationCenter: resume marks the app as in the
 * foreground and pause marks it as in the background.
 */
package app.renbevia.driver.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : DefaultLifecycleObserver {

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    AppNotificationCenter.isForeground(isForeground = true)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    AppNotificationCenter.isForeground(isForeground = false)
  }
}
