// Written by hand: the view binding for layout/activity_main.xml, which no Android Gradle plugin generates here.
package com.pelverel.indonesia_newspapers.databinding

import android.view.LayoutInflater
import android.view.View

import com.pelverel.indonesia_newspapers.R
import me.ibrahimsn.lib.SmoothBottomBar

class ActivityMainBinding private constructor( val root: View, val bottomBar: SmoothBottomBar )
{
    companion object
    {
        fun inflate( inflater: LayoutInflater ): ActivityMainBinding
        {
            val root = inflater.inflate( R.layout.activity_main, null, false )
            return ActivityMainBinding( root, root.findViewById( R.id.bottomBar ) )
        }
    }
}
