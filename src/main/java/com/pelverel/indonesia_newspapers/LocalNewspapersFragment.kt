/*
 * Builds the local newspapers screen: onCreateView inflates fragment_local_newspapers unattached,
 * because the fragment manager attaches the view it returns, and loads a default banner ad into
 * that layout's adView first.
 */
package com.pelverel.indonesia_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class LocalNewspapersFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_local_newspapers,container,false)
        val adView = view.findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        return view;
    }
}
