/*
 * Robolectric tests for the home screen: its list of control types, the saved remotes, and the
 * more-options dialog with its pin, rename and delete actions. Each test seeds the database with
 * freshDb, launches MainActivity through launch, and waits until both RecyclerViews hold the
 * expected rows, because the lists fill asynchronously. The extension helpers on MainActivity read
 * row bindings by position and find dialogs by their fragment tags. After each action the tests
 * poll with idleUntil, because the list and the database change only after the click returns.
 */
package com.rallevex.remote.home

import android.view.View
import androidx.fragment.app.DialogFragment
import com.rallevex.remote.MainActivity
import com.rallevex.remote.R
import com.rallevex.remote.Screens.click
import com.rallevex.remote.Screens.freshDb
import com.rallevex.remote.Screens.idleUntil
import com.rallevex.remote.Screens.remote
import com.rallevex.remote.Screens.texts
import com.rallevex.remote.control.AirConditionerActivity
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.control.TVActivity
import com.rallevex.remote.control.TVSTBStatus
import com.rallevex.remote.databinding.DialogDeleteTipBinding
import com.rallevex.remote.databinding.DialogEditBinding
import com.rallevex.remote.databinding.DialogMoreOptBinding
import com.rallevex.remote.databinding.ItemControlBinding
import com.rallevex.remote.db.RemoteControlDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Every test expects three type rows; [count] is the number of rows the remote list must
     * reach, and the empty-list placeholder counts as one.
     */
    private fun launch(count: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        idleUntil { it.binding.typeRecyclerView.childCount == 3 && it.binding.recyclerView.childCount == count }
    }

    /**
     * Positions are child indices of the laid-out RecyclerView, which match list positions while
     * every row is on screen.
     */
    private fun MainActivity.item(i: Int) = ItemControlBinding.bind(binding.recyclerView.getChildAt(i))

    private fun MainActivity.names() = (0 until binding.recyclerView.childCount).map { item(it).tvName.text.toString() }

    private fun MainActivity.more(i: Int): DialogMoreOptBinding {
        click(item(i).icMore)
        // Clicking the row's more icon opens the dialog tagged MoreOptDialog, whose root view is
        // bound here.
        return DialogMoreOptBinding.bind(dialog("MoreOptDialog"))
    }

    /**
     * The cast fails if no fragment has the tag, so a dialog that did not open stops the test
     * here.
     */
    private fun MainActivity.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    @Test
    fun showsControlTypesAndNoDataPlaceholderWithoutLabel() {
        freshDb()
        // An empty database still shows one row, the placeholder, so launch waits for one child.
        val activity = launch(1)
        assertEquals(listOf("空调", "电视", "机顶盒"), texts(activity.binding.typeRecyclerView))
        assertEquals(listOf("还没有遥控器，请先添加"), texts(activity.binding.recyclerView))
        assertEquals(View.GONE, activity.binding.tvLabel.visibility)
    }

    @Test
    fun savedRemotesShowWithTheirIconsPinnedFirst() {
        // sortTop = 1 on the third remote is expected to move it to the top of the list.
        freshDb(remote(2, "海信", "电视"), remote(3, "歌华", "机顶盒"), remote(1, "格力", "空调", sortTop = 1))
        val activity = launch(3)
        assertEquals(View.VISIBLE, activity.binding.tvLabel.visibility)
        // Each name joins brand and type; the pinned remote comes first and the others follow in
        // insertion order.
        assertEquals(listOf("格力空调", "海信电视", "歌华机顶盒"), activity.names())
        assertEquals(listOf(R.drawable.ic_item_ac, R.drawable.ic_item_tv, R.drawable.ic_item_stb),
            (0..2).map { shadowOf(activity.item(it).ic.drawable).createdFromResId })
        // The pin marker shows only on the pinned row.
        assertEquals(listOf(true, false, false), (0..2).map { activity.item(it).setTop.isShown })
    }

    @Test
    fun tappingARemoteOpensItsScreen() {
        freshDb(remote(1, "格力", "空调"), remote(2, "海信", "电视"), remote(3, "歌华", "机顶盒"))
        val activity = launch(3)
        // Each of the three rows opens its own screen; both the TV and the set-top-box remotes use
        // TVActivity.
        listOf(AirConditionerActivity::class.java, TVActivity::class.java, TVActivity::class.java).forEachIndexed { i, cls ->
            click(activity.binding.recyclerView.getChildAt(i))
            assertEquals(cls.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Tapping a row also makes its remote ControlCenter's current remote.
            assertEquals(activity.names()[i], ControlCenter.currentRemoteControl!!.name)
        }
    }

    @Test
    fun setTopPutsTheRemoteAboveThePinnedOnesAndCancelTopPutsItBack() {
        freshDb(remote(1, "格力", "空调"), remote(2, "海信", "电视"), remote(3, "歌华", "机顶盒"))
        val activity = launch(3)
        activity.more(1).run {
            // The dialog's first text is the remote's name, followed by its actions.
            assertEquals(listOf("海信电视", "关闭", "置顶", "重命名", "删除"), texts(root))
            click(tvSetTop)
        }
        idleUntil { activity.names() == listOf("海信电视", "格力空调", "歌华机顶盒") }
        click(activity.more(2).tvSetTop)
        // Worked example: after pinning row 1 the order is TV, AC, STB; pinning the STB row then
        // puts it above the already pinned TV row.
        idleUntil { activity.names() == listOf("歌华机顶盒", "海信电视", "格力空调") }
        assertEquals(listOf(true, true, false), (0..2).map { activity.item(it).setTop.isShown })
        activity.more(0).run {
            // A pinned row's dialog offers cancel-top in place of set-top.
            assertEquals("取消置顶", tvSetTop.text)
            click(tvSetTop)
        }
        // Unpinning the top row puts it back after the pinned TV row and the unpinned AC row, and
        // clears its marker.
        idleUntil { activity.names() == listOf("海信电视", "格力空调", "歌华机顶盒") && !activity.item(2).setTop.isShown }
    }

    @Test
    fun renameKeepsTheNameOnEmptyTextAndDeleteAsksThenRemovesWithTvStatus() {
        val db = freshDb(remote(2, "海信", "电视"))
        // Gives the only remote, id 1 in the freshly seeded database, a stored channel, which
        // delete must remove too.
        db.remoteControlStateDao().insert(TVSTBStatus(remoteId = 1, channel = 5))
        val activity = launch(1)
        // The empty text is confirmed first and must leave the name unchanged, so the hint still
        // shows the current name on the second rename.
        for (text in listOf("", "客厅电视")) {
            click(activity.more(0).tvRename)
            DialogEditBinding.bind(activity.dialog("EditDialog")).run {
                assertEquals("海信电视", etContent.hint)
                etContent.setText(text)
                click(btnConfirm)
            }
        }
        idleUntil { db.remoteControlDao().getAll().single().name == "客厅电视" && activity.names() == listOf("客厅电视") }

        click(activity.more(0).tvDelete)
        // Choosing delete only opens the confirmation dialog; the row is still in the database.
        assertEquals(1, db.remoteControlDao().getAll().size)
        click(DialogDeleteTipBinding.bind(activity.dialog("DeleteTipDialog")).btnConfirm)
        idleUntil { db.remoteControlDao().getAll().isEmpty() && !activity.binding.tvLabel.isShown }
        // The deleted remote's state row must be gone as well, checked with a raw count query.
        assertEquals(0, count(db, "TVSTBStatus"))
    }

    /**
     * The table name is pasted into the SQL, so it must be one of the database's table names.
     */
    private fun count(db: RemoteControlDb, table: String) =
        db.query("select count(*) from $table", null).use { it.moveToFirst(); it.getInt(0) }
}
