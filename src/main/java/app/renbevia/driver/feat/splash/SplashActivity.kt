/*
 * Picks the first screen to open on launch by checking, in order, permissions, login, the stored
 * vehicle id and the ELD connection. The foreground service is started only once permissions pass.
 * Every branch calls finish() so the splash screen leaves the back stack.
 */
package app.renbevia.driver.feat.splash

import android.content.Intent
import android.os.Bundle
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.databinding.SplashActivityBinding
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.permission.PermissionActivity
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import app.renbevia.driver.feat.user.ui.login.UserVehicleErrorActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

   private lateinit var content: SplashActivityBinding

   private val viewModel: SplashViewModel by viewModel()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      content = SplashActivityBinding.inflate(layoutInflater).also {
         setContentView(it.root)
      }

      launch()
   }

   private fun launch() {
      // The extra may be null; it is forwarded to the permission, home and ELD screens but not to
      // the login or vehicle-error screens.
      val action = intent.getStringExtra("action")

      // Checking permissions first means the service and repositories are not touched until all
      // permissions are granted.
      if (!hasAllPermission()) {
         val intent = Intent(this, PermissionActivity::class.java)
         intent.putExtra("action", action)
         startActivity(intent)
         finish()
      }
      else {
         // The isRunning guard keeps a repeated launch from starting the service again while it is
         // already running.
         if (!MainForegroundService.isRunning) MainForegroundService.start(this)

         if (viewModel.getUser().isLogged()) {
            val vehicleId = viewModel.getVehicle()._id

            // Both a null and an empty _id lead to the vehicle-error screen, because the safe call
            // gives null and null == true is false.
            if (vehicleId?.isNotEmpty() == true) {
               // With a vehicle set, a connected ELD goes straight to home; otherwise the driver
               // must connect through the ELD screen first.
               if (EldService.isConnected()) {
                  val intent = Intent(this, HomeActivity::class.java)
                  intent.putExtra("action", action)
                  startActivity(intent)
                  finish()
               }
               else {
                  val intent = Intent(this, EldActivity::class.java)
                  intent.putExtra("action", action)
                  startActivity(intent)
                  finish()
               }
            }
            else {
               startActivity(Intent(this, UserVehicleErrorActivity::class.java))
               finish()
            }
         }
         else {
            startActivity(Intent(this, UserLoginActivity::class.java))
            finish()
         }
      }
   }
}
