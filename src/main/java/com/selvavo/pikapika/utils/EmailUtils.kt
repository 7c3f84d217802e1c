package com.selvavo.pikapika.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.R

object EmailUtils {

    private val targetDomainList = listOf("gmail", "yahoo", "outlook", "hotmail")

    /**
     * Returns LiveData that receives true for Yes and false for No. The dialog is not cancelable,
     * so only these buttons produce a value, posted asynchronously.
     */
    fun makeEmailCorrectionDialog(
        context: Context,
        email: String, correctedEmail: String, systemUiFlags: Int
    ): LiveData<Boolean> {

        val boolLiveData = MutableLiveData<Boolean>()

        val dialogView = LayoutInflater.from(context).inflate(
            R.layout.dialog_correct_email_typo, null
        )
        val builder = AlertDialog.Builder(context).setCancelable(false)
            .setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(
            context.resources.getDrawable(
                R.drawable.no_internet_bg, null
            )
        )
        alertDialog.window?.decorView?.systemUiVisibility = systemUiFlags
        val btnYes = dialogView.findViewById<Button>(R.id.btnYes)
        val btnNo = dialogView.findViewById<Button>(R.id.btnNo)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        // correctedEmail and email are passed in this order to the string resource's format
        // arguments.
        tvMessage.text = context.resources.getString(
            R.string.email_correction_message, correctedEmail, email)
        btnYes.setOnClickListener {
            boolLiveData.postValue(true)
            alertDialog.dismiss()
        }
        btnNo.setOnClickListener {
            boolLiveData.postValue(false)
            alertDialog.dismiss()
        }
        alertDialog.show()
        return boolLiveData
    }

    /**
     * A util function to correct typos in email.
     * Heuristics used include domain typos,
     * and extension typos. The email prefix (First characters before @ cannot be corrected).
     * Only corrects emails with email-ids of target domains: yahoo, hotmail, gmail, outlook.
     * Also adds "com" to extensions, if belonging to .vom/.xom/.fom/.dom
     * @param email The email to be corrected, if required
     * @return The corrected email, or same as entered, if corrections not required
     */
    fun correctTyposInEmail(email: String): String {
        if (email.isNullOrEmpty() || !email.contains("@") || !email.contains(".")) {
            return email
        }
        // Only the text between the first "@" and any second "@" is treated as the domain.
        var enteredDomain = email.split("@")[1]
        val enteredPrefix = email.split("@")[0]
        var extension = ""
        // The domain is split at its first dot, so "yahoo.co.uk" gives "yahoo" with extension
        // "co.uk".
        val enteredDomainWithoutExtension = if (enteredDomain.contains(".")) {
            enteredDomain.substring(0, enteredDomain.indexOf("."))
        } else {
            ""
        }
        if (enteredDomain.contains(".") && enteredDomain.length > enteredDomain.indexOf(".")) {
            extension = enteredDomain.substring(1 + enteredDomain.indexOf("."))
        }
        if (enteredDomainWithoutExtension.isEmpty() || extension.isEmpty()) {
            return email  //invalid email
        }
        //extension = ".com" for targetDomains, correct if is not "com"
        if ( extension == "vom" || extension == "xom" ||
            extension == "dom" || extension == "fom")
            extension = "com"
        // Email as it is returned when no domain correction applies
        val uncorrectedEmail = "${enteredPrefix}@${enteredDomainWithoutExtension}.$extension"
        // Target domains are tried in list order, and the first one producing a correction wins.
        for (targetDomain in targetDomainList) {
            if ( targetDomain == enteredDomainWithoutExtension) {
                return uncorrectedEmail  //The entered domain is a correct domain
            }
            enteredDomain = correctDomainAndGetEmail(
                enteredDomainWithoutExtension, enteredPrefix, extension, targetDomain
            )
            if (enteredDomain != uncorrectedEmail) {
                //Entered domain is not a match, but some correction was found.
                //Return corrected email
                return enteredDomain
            }
        }
        return "${enteredPrefix}@${enteredDomainWithoutExtension}.$extension"
    }

    /**
     * A util function to correct typos in email domain.
     * The email prefix (First characters before @ cannot be corrected).
     * @param domain The entered domain without its extension
     * @param enteredPrefix The unmodified prefix of the entered email, used to build
     * a corrected email.
     * @param extension The extension used to build the email
     * @param targetDomain The target domain name to be compared with the domain
     * entered
     * @return The corrected email, or the email built from the entered domain, if no match found
     */
    private fun correctDomainAndGetEmail(domain: String, enteredPrefix: String,
                                         extension: String, targetDomain: String) : String {
        // Domains shorter than 3 characters are never corrected.
        if (domain.length < 3) {
            return "${enteredPrefix}@${domain}.${extension}"
        }
        // Each split point i tests one edit at that position, and the regexes must match the whole
        // domain. For "gmail" at i=1, "g.ail" accepts "gnail" (substitution) and "g.mail" accepts
        // "gxmail" (insertion).
        for (i in 1..targetDomain.length - 1) {
            val leftHandSubstr = targetDomain.substring(0, i)
            val rightHandSubstr = targetDomain.substring(i)
            if (("$leftHandSubstr.${rightHandSubstr.substring(1)}").toRegex().matches(domain)) {
                //Valid email and domaim is correct
                return "${enteredPrefix}@${targetDomain}.${extension}"
            }
            if (("$leftHandSubstr.$rightHandSubstr").toRegex().matches(domain)) {
                //Valid email and domaim is correct
                return "${enteredPrefix}@${targetDomain}.${extension}"
            }
            // The quantifier {0} applies to the last left character, so this matches the target
            // with that character dropped: "ya{0}hoo" accepts "yhoo". It is skipped when the rest
            // is "mail", so "mail" alone is not turned into "gmail".
            if (rightHandSubstr != "mail" &&
                ("$leftHandSubstr{0}$rightHandSubstr").toRegex().matches(domain)) {
                //Valid email and domain is correct
                return "${enteredPrefix}@${targetDomain}.${extension}"
            }
            // Swaps characters i-1 and i, so "gmail" at i=1 gives "mgail". Unlike the regexes,
            // this uses contains, so the swapped text may appear anywhere in the domain.
            val lastChar = targetDomain[i-1]
            val currChar = targetDomain[i]
            val leftSubTillLastChar = targetDomain.substring(0, i - 1)
            val rightSubstrFromNextChar = targetDomain.substring(i + 1)
            val inputStr = leftSubTillLastChar + currChar + lastChar + rightSubstrFromNextChar
            if (domain.contains(inputStr)) {
                //Valid email candidate and domain is a match
                return "${enteredPrefix}@${targetDomain}.${extension}"
            }
        }
        return "${enteredPrefix}@${domain}.${extension}" //No match found
    }
}
