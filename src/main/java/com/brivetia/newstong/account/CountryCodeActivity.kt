/*
 * Builds the country list once in onCreate and shares it between an inline BaseAdapter and the
 * click handler. Because both read the same sorted list, a tapped position maps straight to the
 * country shown in that row. Nothing is kept between launches, so the list is rebuilt each time
 * the screen opens.
 */
package com.brivetia.newstong.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.CountryCodeItemBinding
import com.brivetia.newstong.databinding.FragmentCountryCodeBinding
import com.brivetia.newstong.locale.CountryCodeHeadNumber
import java.text.Collator
import java.util.Locale

/**
 * The country picker of the sign-up screens: every country CountryCodeHeadNumber knows, by Korean
 * name with its dialling code. A pick returns result code 1 with the extras "code" (the dialling
 * code, "+82") and "countryCode" (the ISO code, "KR"); back returns nothing.
 */
class CountryCodeActivity : BaseActivity() {

    /** ISO code, Korean name, dialling code. */
    private class Country(val iso: String, val name: String, val code: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentCountryCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.country_code_title)

        val headNumber = CountryCodeHeadNumber()
        /**
         * Collator orders names by Korean rules, so Hangul names sort in dictionary order rather
         * than by raw UTF-16 char values.
         */
        val collator = Collator.getInstance(Locale.KOREAN)
        /**
         * Every ISO 3166 country code is tried, and a country whose dialling code comes back empty
         * is dropped. The list therefore only offers countries that have a code to return.
         */
        val countries = Locale.getISOCountries()
            .map { Country(it, headNumber.getKoreanContryName(it), headNumber.getCountryCode(it)) }
            .filter { it.code.isNotEmpty() }
            .sortedWith { a, b -> collator.compare(a.name, b.name) }

        binding.list.adapter = object : BaseAdapter() {
            override fun getCount() = countries.size
            override fun getItem(position: Int) = countries[position]
            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is rebound instead of inflated again. Both texts are set on every
                // call, so no values from the row's previous country remain.
                val item = if (convertView == null) CountryCodeItemBinding.inflate(layoutInflater, parent, false)
                    else CountryCodeItemBinding.bind(convertView)
                item.textName.text = countries[position].name
                item.textCode.text = countries[position].code
                return item.root
            }
        }
        binding.list.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent()
            intent.putExtra("code", countries[position].code)
            intent.putExtra("countryCode", countries[position].iso)
            // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller must
            // test for 1 itself.
            setResult(1, intent)
            finish()
        }
    }
}
