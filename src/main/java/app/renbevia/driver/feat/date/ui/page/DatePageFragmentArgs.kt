/*
 * Moves the date pager's two navigation arguments, a string array and the selected date, between
 * Bundle or SavedStateHandle form and a typed object. The writers use the keys data and logDate,
 * and both readers look up those same keys. The readers throw IllegalArgumentException when either
 * key is missing or holds null. equals, hashCode and toString are overridden so that the array is
 * compared and printed by its elements.
 */
package app.renbevia.driver.feat.date.ui.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DatePageFragmentArgs(
  val data: Array<String>,
  val logDate: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("data", this.data)
    result.putString("logDate", this.logDate)
    return result
  }

  /**
   * Builds a handle with the same keys, so fromSavedStateHandle can read it back into an equal
   * object.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["data"] = this.data
    result["logDate"] = this.logDate
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DatePageFragmentArgs) return false
    // contentEquals compares elements, so two objects holding separate arrays with equal contents
    // are equal.
    if (!data.contentEquals(other.data)) return false
    if (logDate != other.logDate) return false
    return true
  }

  override fun hashCode(): Int {
    var result = data.contentHashCode()
    // This hash uses the array contents and logDate, the same values equals compares, so equal
    // objects hash alike.
    result = 31 * result + logDate.hashCode()
    return result
  }

  override fun toString(): String = "DatePageFragmentArgs(" +
      "data=${data.contentToString()}, " +
      "logDate=$logDate)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DatePageFragmentArgs {
      // The class loader is set before reading so that the bundle's contents are unpacked with
      // this class's loader.
      bundle.setClassLoader(DatePageFragmentArgs::class.java.classLoader)
      val __data : Array<String>?
      if (bundle.containsKey("data")) {
        __data = bundle.getStringArray("data")
        if (__data == null) {
          throw IllegalArgumentException("""Argument "data" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("""Required argument "data" is missing and does not have an android:defaultValue""")
      }
      val __logDate : String?
      if (bundle.containsKey("logDate")) {
        __logDate = bundle.getString("logDate")
        if (__logDate == null) {
          throw IllegalArgumentException("""Argument "logDate" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("""Required argument "logDate" is missing and does not have an android:defaultValue""")
      }
      // This line is reached only when both keys held non-null values, since every other case
      // threw above.
      return DatePageFragmentArgs(__data, __logDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatePageFragmentArgs {
      val __data : Array<String>?
      if (savedStateHandle.contains("data")) {
        __data = savedStateHandle["data"]
        if (__data == null) {
          throw IllegalArgumentException("""Argument "data" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("""Required argument "data" is missing and does not have an android:defaultValue""")
      }
      val __logDate : String?
      if (savedStateHandle.contains("logDate")) {
        __logDate = savedStateHandle["logDate"]
        if (__logDate == null) {
          throw IllegalArgumentException("""Argument "logDate" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("""Required argument "logDate" is missing and does not have an android:defaultValue""")
      }
      return DatePageFragmentArgs(__data, __logDate)
    }
  }
}
