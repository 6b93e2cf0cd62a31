// Stand-in for the SmoothBottomBar library, which is published only where this build cannot reach: a plain bar with only the member the app calls.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

class SmoothBottomBar( context: Context, attrs: AttributeSet? ) : LinearLayout( context, attrs )
{
    /** One item per menu item; a tap navigates to the destination with the item's id, whose item is then shown lighter. */
    fun setupWithNavController( menu: Menu, navController: NavController )
    {
        for ( i in 0 until menu.size() )
        {
            val item = menu.getItem( i )
            val label = TextView( context )
            label.text = item.title
            label.gravity = Gravity.CENTER
            label.setTextColor( Color.WHITE )
            label.setPadding( 0, 32, 0, 32 )
            label.setOnClickListener { NavigationUI.onNavDestinationSelected( item, navController ) }
            addView( label, LayoutParams( 0, LayoutParams.WRAP_CONTENT, 1f ) )
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            for ( i in 0 until menu.size() )
            {
                getChildAt( i ).setBackgroundColor( if ( menu.getItem( i ).itemId == destination.id ) 0x40FFFFFF else Color.TRANSPARENT )
            }
        }
    }
}
