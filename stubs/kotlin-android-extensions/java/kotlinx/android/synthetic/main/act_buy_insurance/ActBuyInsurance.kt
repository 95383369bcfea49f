// Stand-in for the view accessors that the Kotlin Android Extensions plugin (kotlin-android-extensions,
// removed in Kotlin 1.8) generated for layout act_buy_insurance: one property per view id, found on the activity.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.act_buy_insurance

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cn.torroria.widget.toolbar.SimpleToolBar
import com.torroria.android.ylgj.R

/**
 * Each getter calls findViewById on every access, and !! throws at once when the id is missing
 * from the current layout; the plugin's accessors cached views per activity and gave null instead.
 */
val Activity.toolbar: SimpleToolBar get() = findViewById<SimpleToolBar>(R.id.toolbar)!!
val Activity.llNotProtectedGoods: LinearLayout get() = findViewById<LinearLayout>(R.id.llNotProtectedGoods)!!
val Activity.tvNoticeNormal: TextView get() = findViewById<TextView>(R.id.tvNoticeNormal)!!
val Activity.etProtectedByPersonalName: EditText get() = findViewById<EditText>(R.id.etProtectedByPersonalName)!!
val Activity.etProtectedByPersonalPhoneNumber: EditText get() = findViewById<EditText>(R.id.etProtectedByPersonalPhoneNumber)!!
val Activity.tvGoodsType: TextView get() = findViewById<TextView>(R.id.tvGoodsType)!!
val Activity.tvCarPlateNumberNormal: TextView get() = findViewById<TextView>(R.id.tvCarPlateNumberNormal)!!
val Activity.rgInsurance: RadioGroup get() = findViewById<RadioGroup>(R.id.rgInsurance)!!
val Activity.rbInsuranceNormalZH: RadioButton get() = findViewById<RadioButton>(R.id.rbInsuranceNormalZH)!!
val Activity.rbInsuranceNormalBasic: RadioButton get() = findViewById<RadioButton>(R.id.rbInsuranceNormalBasic)!!
val Activity.etGoodsValue: EditText get() = findViewById<EditText>(R.id.etGoodsValue)!!
val Activity.tvProtectedMoneyNormal: TextView get() = findViewById<TextView>(R.id.tvProtectedMoneyNormal)!!
val Activity.cbInsuranceNormal: CheckBox get() = findViewById<CheckBox>(R.id.cbInsuranceNormal)!!
val Activity.btnPayInsurance: Button get() = findViewById<Button>(R.id.btnPayInsurance)!!
