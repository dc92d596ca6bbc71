package search

import adapter.CompanyLogoViewHolder
import android.widget.ImageView
import model.Identifiable

/*
 * Kotlin forms of the CompanyLogoViewHolder loaders that SearchResultsAdapter calls with named
 * arguments (Java methods take none). loadImageInto shows the bitmap as it is, loadLogoInto
 * shows it with the circle border of a company logo.
 */

fun CompanyLogoViewHolder.loadImageInto(view: ImageView, result: Identifiable<Long>, url: String?) {
    CompanyLogoViewHolder.`loadImageView$default`(this, view, result, url, null, false, 8, null)
}

fun CompanyLogoViewHolder.loadLogoInto(view: ImageView, result: Identifiable<Long>, url: String?) {
    loadImageInto(view, result, url, true)
}
