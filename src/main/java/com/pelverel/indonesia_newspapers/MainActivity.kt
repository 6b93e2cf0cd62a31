/*
 * Hosts the app's navigation and opens each news site. onCreate inflates the view binding, takes
 * the NavController from the main_fragment host, ties it to the action bar and the bottom bar, and
 * loads a banner ad. These steps run in that order because the lookups need the content view set
 * first. The options menu offers rating and sharing, both built from the running package name. The
 * back key asks for confirmation before finishing. Dozens of View-taking methods each open
 * WebViewsNews with one fixed address under the NewsLink extra.
 */
package com.pelverel.indonesia_newspapers

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController

import com.pelverel.indonesia_newspapers.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class MainActivity : AppCompatActivity()
{
    /**
     * Set in onCreate before setContentView. Being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException, and setupSmoothBottomMenu reads bottomBar from it.
     */
    private lateinit var binding : ActivityMainBinding
    /**
     * Assigned once in onCreate, then read by setupSmoothBottomMenu and onSupportNavigateUp, so
     * both must run after that assignment.
     */
    private lateinit var navController : NavController
    private lateinit var reviewManager: ReviewManager


    override fun onCreate( savedInstanceState: Bundle? )
    {
        super.onCreate( savedInstanceState )
        // The generated binding gives typed access to bottomBar. Its root has to become the
        // content view before anything searches the view tree.
        binding = ActivityMainBinding.inflate( layoutInflater )
        setContentView( binding.root )

        // findNavController(id) searches the content view just set for the NavHostFragment, so it
        // must follow setContentView. It throws IllegalStateException if no controller is found
        // there.
        navController = findNavController( R.id.main_fragment )
        // The action bar title follows the current destination's label, and an up arrow appears
        // away from the start destination; tapping it arrives at onSupportNavigateUp.
        setupActionBarWithNavController( navController )

        // Reads navController, so it has to come after the assignment above.
        setupSmoothBottomMenu()

        reviewManager = ReviewManagerFactory.create( this )
        // Looks up adView in the activity layout, which exists only after setContentView.
        AdsLoad()
    }
    /**
     * Adds the rate and share items from another_menu. Returning true lets the menu show, and taps
     * on its items reach onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate( R.menu.another_menu , menu )
        return true
    }
    /**
     * Builds a default AdRequest with no extra settings and hands it to the banner. Loading is
     * asynchronous, so the method returns before any ad appears.
     */
    private fun AdsLoad()
    {
        val mAdView = findViewById<AdView>( R.id.adView )
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd( adRequest )
    }
    /**
     * Every id, handled or not, goes on to super afterwards, and its result is what gets returned.
     */
    override fun onOptionsItemSelected( item : MenuItem ) : Boolean
    {
        when ( item.itemId )
        {

            // -----------------------------------------------------Move on Ratting --------------------------
            R.id.rateId ->
            {

                RateAlert()
            }
            // -----------------------------------------------------Move on Ratting --------------------------

            // -----------------------------------------------------Move on Share --------------------------
            R.id.shareId ->
            {

                ShareButton()
            }
            // -----------------------------------------------------Move on Share --------------------------
        }

        return super.onOptionsItemSelected(item)
    }
    /**
     * Replaces the default back behavior with a confirmation dialog. Because super is not called,
     * back here neither pops the navigation stack nor closes the screen by itself; the activity
     * ends only through Yes.
     */
    override fun onBackPressed()
    {
        val app_Name = getString( R.string.app_name )

        // ----------------------Alert on exit from app-------------------------

        AlertDialog.Builder( this )
            .setIcon( android.R.drawable.ic_dialog_alert )
            .setTitle( app_Name )
            .setMessage( getString( R.string.quitApp ) )
            .setPositiveButton( "Yes", object : DialogInterface.OnClickListener
            {
                // Only the positive button uses this listener, so which is not checked.
                override fun onClick( dialog : DialogInterface , which : Int )
                {
                    finish()
                }
            } )
            .setNegativeButton("No", null)
            .show()
        // ----------------------Alert on exit from app-------------------------

    }
    // ------------------------Share Button of the app--------------------------
    fun ShareButton()
    {
        // Taken at runtime, so the shared store link always names the package that is actually
        // installed.
        val package_Name : String = applicationContext.packageName

        val app_Name = getString( R.string.app_name )
        // An implicit ACTION_SEND typed text/plain lets any app that accepts plain text receive
        // the message.
        val i = Intent( Intent.ACTION_SEND )
        i.type = "text/plain"
        // The id query parameter becomes the package name read above, pointing the store page at
        // this app.
        val shareBody = "https://play.google.com/store/apps/details?id=$package_Name"
        // Mail-style apps tend to use the subject, while chat apps use only the text.
        i.putExtra( Intent.EXTRA_SUBJECT , app_Name )
        i.putExtra( Intent.EXTRA_TEXT , shareBody )
        // createChooser makes the system show a picker each time instead of reusing a default app
        // for this action.
        startActivity( Intent.createChooser( i , "Share via" ) )
    }
    // -----------------------Share Button of the app--------------------------

    // ----------------------- Rate Button of the app--------------------------
    fun RateAlert()
    {
        // Captured by the click listener below, which runs later when the button is pressed.
        val package_Name : String = applicationContext.packageName
        val app_Name = this.getString( R.string.app_name )

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setIcon( android.R.drawable.ic_dialog_alert )
        alertDialog.setTitle(app_Name)
        alertDialog.setMessage( getString(R.string.rate_app_message) )
        alertDialog.setPositiveButton(
            "Rate It",
            object : DialogInterface.OnClickListener
            {
                override fun onClick(dialog: DialogInterface, which: Int)
                {
                    // The market scheme targets an installed app store; the package name picks
                    // this app's page there.
                    val uri = "market://details?id=$package_Name"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    try
                    {
                        // Throws ActivityNotFoundException when nothing resolves the market link,
                        // which sends control to the catch.
                        startActivity(intent)
                    }
                    catch ( e: ActivityNotFoundException )
                    {
                        // No app store handles market://, so the store's web page opens instead.
                        startActivity( Intent( Intent.ACTION_VIEW , Uri.parse( "https://play.google.com/store/apps/details?id=$package_Name" ) ) )
                    }
                }
            })
        // A null listener just dismisses the dialog.
        alertDialog.setNegativeButton("Cancel", null)
        alertDialog.show()
    }
    // -----------------------Rate Button of the app--------------------------
/// ------------------------------Bottom Bar Settings-----------------


    private fun setupSmoothBottomMenu()
    {
        // PopupMenu serves only to inflate menu_bottom into a Menu object. show is never called,
        // which is why no anchor view is given.
        val popupMenu = PopupMenu( this , null )
        popupMenu.inflate( R.menu.menu_bottom )
        val menu = popupMenu.menu
        // Hands the inflated menu and navController to the bottom bar, so navController has to be
        // assigned before this runs.
        binding.bottomBar.setupWithNavController( menu ,navController )
    }

    /**
     * navigateUp returns false at the start destination, and only then does the call fall through
     * to the superclass handling.
     */
    override fun onSupportNavigateUp(): Boolean
    {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Each news method below has this shape: it takes the tapped View, never reads it, and opens
     * WebViewsNews with one fixed address. Public visibility and a single View parameter fit what
     * a layout's android:onClick attribute calls, so if a layout names a method, renaming it
     * breaks that reference.
     */
    fun antaranews( view: View )
    {
        // An explicit Intent naming WebViewsNews starts this app's own activity rather than asking
        // the system for any viewer.
        val i = Intent( this , WebViewsNews::class.java )
        // WebViewsNews can read the address only under this exact key, so the string must stay
        // identical in every method here and in that activity.
        i.putExtra( "NewsLink" , "https://www.antaranews.com/" )
        // The new activity goes on top of this one, so leaving it returns here without passing
        // through this activity's exit dialog.
        startActivity( i )
    }
    fun balipost( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        // Some addresses use http and others https; each is passed on exactly as written.
        i.putExtra( "NewsLink" , "http://www.balipost.co.id/" )
        startActivity( i )
    }
    /**
     * bangka, banjarmasin, pontianak, surabaya and tribunnews2 each open a different subdomain of
     * one host, so each keeps a method of its own.
     */
    fun bangka( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://bangka.tribunnews.com/" )
        startActivity( i )
    }
    fun banjarmasin( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://banjarmasin.tribunnews.com/" )
        startActivity( i )
    }
    fun beritajatim( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.beritajatim.com/" )
        startActivity( i )
    }

    fun beritasatu( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://beritasatu.com/" )
        startActivity( i )
    }

    fun bisnis( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.bisnis.com/" )
        startActivity( i )
    }
    fun mpotimes( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "https://mpotimes.id/" )
        startActivity( i )
    }
    fun buset( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://buset-online.com/"   )
        startActivity( i )
    }
    fun detik( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.detik.com/" )
        startActivity( i )
    }
    fun dnaberita( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.dnaberita.com/"    )
        startActivity( i )
    }
    fun gatra( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "https://www.gatra.com/"   )
        startActivity( i )
    }
    fun halloindo( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://halloindo.com/" )
        startActivity( i )
    }
    fun harianjogja( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.harianjogja.com/" )
        startActivity( i )
    }
    fun harianterbit( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.harianterbit.com/" )
        startActivity( i )
    }
    fun indopos( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.indopos.co.id/"    )
        startActivity( i )
    }
    fun indosiar( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.indosiar.com/" )
        startActivity( i )
    }
    fun inilah( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.inilah.com/" )
        startActivity( i )
    }
    fun insideindonesia( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.insideindonesia.org/"  )
        startActivity( i )
    }
    /**
     * A method name need not match its host, as here and in palpos and tribunnews2; the address
     * alone decides the page.
     */
    fun harianhaluan( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "https://kepri.harianhaluan.com/" )
        startActivity( i )
    }
    fun jambiekspres( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.jambiekspres.co.id/"   )
        startActivity( i )
    }
    fun jawapos( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.jawapos.com/" )
        startActivity( i )
    }
    fun jpnn( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.jpnn.com/" )
        startActivity( i )
    }
    fun kapanlagi( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.kapanlagi.com/" )
        startActivity( i )
    }
    fun klik_galamedia( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.klik-galamedia.com/"   )
        startActivity( i )
    }
    fun kompas( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.kompas.com/"   )
        startActivity( i )
    }
    fun kompasiana( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.kompasiana.com/"   )
        startActivity( i )
    }
    /**
     * Method names use an underscore where the host has a hyphen, as here and in klik_galamedia,
     * koran_sindo and pikiran_rakyat.
     */
    fun koran_jakarta( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.koran-jakarta.com/"    )
        startActivity( i )
    }
    /**
     * Opens a subdomain of the host that tempo uses.
     */
    fun koran_tempo( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://koran.tempo.co/"   )
        startActivity( i )
    }
    fun krjogja( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://krjogja.com/"  )
        startActivity( i )
    }
    fun lensaindonesia( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.lensaindonesia.com/"   )
        startActivity( i )
    }
    fun liputan6( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.liputan6.com/" )
        startActivity( i )
    }
    fun liputankami( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://liputankami.com/"  )
        startActivity( i )
    }
    fun mediaindonesia( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.mediaindonesia.com/"   )
        startActivity( i )
    }
    fun merdeka( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.merdeka.com/"  )
        startActivity( i )
    }
    fun metrotvnews( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.metrotvnews.com/"  )
        startActivity( i )
    }
    fun okezone( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.okezone.com/"  )
        startActivity( i )
    }
    fun pikiran_rakyat( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.pikiran-rakyat.com/"   )
        startActivity( i )
    }
    fun pontianak( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://pontianak.tribunnews.com/" )
        startActivity( i )
    }
    fun poskotanews( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.poskotanews.com/"  )
        startActivity( i )
    }
    fun pphe( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.pphe-ri.com/"  )
        startActivity( i )
    }
    fun radarbandung( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://radarbandung.co.id/"   )
        startActivity( i )
    }
    fun republika( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.republika.co.id/"  )
        startActivity( i )
    }
    fun republiknews( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://republiknews.com/" )
        startActivity( i )
    }
    fun sidomi( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://sidomi.com/"   )
        startActivity( i )
    }
    fun sinarharapan( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.sinarharapan.co/"  )
        startActivity( i )
    }
    fun sindonews( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.sindonews.com/"    )
        startActivity( i )
    }
    fun solopos( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.solopos.com/"  )
        startActivity( i )
    }
    /**
     * Points at a subdomain of the site rather than its bare host.
     */
    fun suaramerdeka( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://berita.suaramerdeka.com/"  )
        startActivity( i )
    }
    fun surabaya( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://surabaya.tribunnews.com/"  )
        startActivity( i )
    }
    fun tempo( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.tempo.co/" )
        startActivity( i )
    }
    fun suarapembaruan( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.suarapembaruan.com/"   )
        startActivity( i )
    }
    fun thebalitimes( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.thebalitimes.com/" )
        startActivity( i )
    }
    fun palpos( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "https://palpos.sumeks.co/"    )
        startActivity( i )
    }
    fun thejakartaglobe( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.thejakartaglobe.com/"  )
        startActivity( i )
    }
    fun thejakartapost( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.thejakartapost.com/"   )
        startActivity( i )
    }
    /**
     * Opens the bare host whose regional subdomains the methods above reach.
     */
    fun tribunnews( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.tribunnews.com/"   )
        startActivity( i )
    }
    fun tribunnews2( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://aceh.tribunnews.com/"  )
        startActivity( i )
    }
    fun viva( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.viva.co.id/"   )
        startActivity( i )
    }
    fun waspada( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.waspada.co.id/"    )
        startActivity( i )
    }
    fun jakartanews( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.jakartanews.net/"  )
        startActivity( i )
    }
    fun jurnas( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.jurnas.com/"   )
        startActivity( i )
    }
    fun koran_sindo( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://koran-sindo.com/"  )
        startActivity( i )
    }
    fun kabarindonesia( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , "http://www.kabarindonesia.com/"   )
        startActivity( i )
    }
    fun mzamin( view: View )
    {
        val i = Intent( this , WebViewsNews::class.java )
        i.putExtra( "NewsLink" , ""  )
        startActivity( i )
    }
}
