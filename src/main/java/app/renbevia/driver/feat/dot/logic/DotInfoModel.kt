/*
 * Holds a UserModel and a SettingData together; either may be null, which is also their default.
 */
package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.user.logic.SettingData
import app.renbevia.driver.feat.user.logic.UserModel

data class DotInfoModel(
    val driverDetailsData: UserModel? = null,
    val driverSettingData: SettingData? = null,
) : BaseModel()
