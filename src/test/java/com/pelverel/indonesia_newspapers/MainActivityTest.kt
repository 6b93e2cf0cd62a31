/*
 * Drives MainActivity under Robolectric and checks what a user sees and sets off: the section in
 * the nested navigation host, the action bar title, the bottom bar, the banner, the intents fired
 * by buttons and menu items, and the rating and quit dialogs. Each test gets a fresh activity from
 * the field initializers. The helpers click a bar item, a dialog button or a menu item and then
 * drain the main looper, so that navigation and dialog callbacks have run before the next
 * assertion.
 */
package com.pelverel.indonesia_newspapers

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdView
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith( RobolectricTestRunner::class )
class MainActivityTest
{
    // JUnit creates a new instance of the class for every test, so each test starts from its own
    // newly set-up activity.
    private val activity = Robolectric.buildActivity( MainActivity::class.java ).setup().get()
    private val bottomBar = activity.findViewById<SmoothBottomBar>( R.id.bottomBar )
    // Each read removes the next started intent from the shadow's queue and gives null once none
    // is left. Reading it twice gives two different intents, and the cancel check relies on the
    // null.
    private val started get() = shadowOf( activity ).nextStartedActivity

    // The shown section is the primary navigation fragment of the host at main_fragment; either !!
    // fails the test if no host or destination is in place yet.
    private fun section(): Fragment =
        activity.supportFragmentManager.findFragmentById( R.id.main_fragment )!!.childFragmentManager.primaryNavigationFragment!!

    private fun tab( index: Int ): Fragment
    {
        // Navigation commits fragment transactions on the main looper, so without the idle call
        // section() would still return the old destination.
        bottomBar.getChildAt( index ).performClick()
        idle()
        return section()
    }

    private fun idle() = shadowOf( Looper.getMainLooper() ).idle()

    // Lets the activity inflate its own options menu into a throwaway PopupMenu, giving a real
    // MenuItem with that id to hand to onOptionsItemSelected.
    private fun menuItem( id: Int ) = PopupMenu( activity, null ).menu.also { activity.onCreateOptionsMenu( it ) }.findItem( id )

    // which is a DialogInterface.BUTTON_* constant; the cast fails unless the latest dialog is an
    // AlertDialog.
    private fun answer( which: Int )
    {
        ( ShadowDialog.getLatestDialog() as AlertDialog ).getButton( which ).performClick()
        idle()
    }

    // Collects buttons depth first, in child order, by recursing through ViewGroups.
    private fun buttons( view: View ): List<Button> = when ( view )
    {
        is Button -> listOf( view )
        is ViewGroup -> ( 0 until view.childCount ).flatMap { buttons( view.getChildAt( it ) ) }
        else -> emptyList()
    }

    @Test
    fun startShowsNationalWithBarsAndBanner()
    {
        assertTrue( section() is NationalNewspapersFragment )
        assertEquals( "National", activity.supportActionBar!!.title.toString() )
        assertEquals( 4, bottomBar.childCount )
        assertEquals( "ca-app-pub-3940256099942544/6300978111", activity.findViewById<AdView>( R.id.adView ).adUnitId )
    }

    @Test
    fun bottomBarSwitchesSectionAndUpReturns()
    {
        assertTrue( tab( 1 ) is LocalNewspapersFragment )
        assertEquals( "Local", activity.supportActionBar!!.title.toString() )
        assertTrue( activity.onSupportNavigateUp() )
        idle()
        assertTrue( section() is NationalNewspapersFragment )
    }

    @Test
    fun everyButtonOpensItsOwnNewspaper()
    {
        // Visits all four sections and clicks each of their buttons; each click must start
        // WebViewsNews, and its NewsLink extra is kept.
        val links = ( 0 until 4 ).flatMap { buttons( tab( it ).requireView() ) }.map {
            it.performClick()
            val intent = started
            assertEquals( WebViewsNews::class.java.name, intent.component!!.className )
            intent.getStringExtra( "NewsLink" )!!
        }
        // Requires 64 distinct non-empty links, so an empty link or two buttons sharing a link
        // lowers the count and fails.
        assertEquals( 64, links.filter { it.isNotEmpty() }.toSet().size )

        // Starts WebViewsNews from the handler's intent to check that the page is actually loaded.
        activity.antaranews( bottomBar )
        val news = Robolectric.buildActivity( WebViewsNews::class.java, started ).setup().get()
        assertEquals( "https://www.antaranews.com/", shadowOf( news.findViewById<WebView>( R.id.webView ) ).lastLoadedUrl )
    }

    @Test
    fun rateOpensTheStoreOrItsWebPageAndCancelOnlyCloses()
    {
        activity.onOptionsItemSelected( menuItem( R.id.rateId ) )
        answer( DialogInterface.BUTTON_POSITIVE )
        val intent = started
        assertEquals( Intent.ACTION_VIEW, intent.action )
        assertEquals( "market://details?id=com.pelverel.indonesia_newspapers", intent.dataString )

        activity.onOptionsItemSelected( menuItem( R.id.rateId ) )
        answer( DialogInterface.BUTTON_NEGATIVE )
        // Cancelling starts nothing, so the queue is empty.
        assertNull( started )

        val web = Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=com.pelverel.indonesia_newspapers" ) )
        shadowOf( activity.packageManager ).addResolveInfoForIntent( web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } } )
        // From here on, intents that no activity resolves fail to start. The market URI has no
        // resolver, so the test expects the activity to fall back to the registered web link.
        shadowOf( activity.application ).checkActivities( true )
        activity.onOptionsItemSelected( menuItem( R.id.rateId ) )
        answer( DialogInterface.BUTTON_POSITIVE )
        assertEquals( web.dataString, started.dataString )
    }

    @Test
    fun shareOffersThePlayLink()
    {
        activity.onOptionsItemSelected( menuItem( R.id.shareId ) )
        val chooser = started
        assertEquals( Intent.ACTION_CHOOSER, chooser.action )
        val send = chooser.getParcelableExtra<Intent>( Intent.EXTRA_INTENT )!!
        assertEquals( Intent.ACTION_SEND, send.action )
        assertEquals( "text/plain", send.type )
        assertEquals( "https://play.google.com/store/apps/details?id=com.pelverel.indonesia_newspapers", send.getStringExtra( Intent.EXTRA_TEXT ) )
        assertEquals( "Indonesia Newspapers", send.getStringExtra( Intent.EXTRA_SUBJECT ) )
    }

    @Test
    fun backAsksBeforeQuitting()
    {
        // The back press only shows the dialog; the negative button keeps the activity and the
        // positive one finishes it.
        activity.onBackPressed()
        answer( DialogInterface.BUTTON_NEGATIVE )
        assertFalse( activity.isFinishing )
        activity.onBackPressed()
        answer( DialogInterface.BUTTON_POSITIVE )
        assertTrue( activity.isFinishing )
    }
}
