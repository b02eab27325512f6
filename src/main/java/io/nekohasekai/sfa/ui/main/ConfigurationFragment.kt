package io.nekohasekai.sfa.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalvolix.R
import go.Seq
import io.nekohasekai.libbox.ImportRemoteProfile
import io.nekohasekai.libbox.ProfileContent
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.databinding.SheetAddProfileBinding
import io.nekohasekai.sfa.databinding.ViewConfigutationItemBinding
import io.nekohasekai.sfa.ktx.ValidatedInputLayoutCallback
import io.nekohasekai.sfa.ui.MainActivity
import io.nekohasekai.sfa.ui.MainImportDialogClickListener
import org.json.JSONObject

class ConfigurationFragment : Fragment() {
    class Holder(val binding: ViewConfigutationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(profile: Profile) {
            binding.profileName.text = profile.name
            binding.root.setOnClickListener(ConfigurationProfileClickListener(this, 0, profile))
            binding.moreButton.setOnClickListener(ConfigurationProfileClickListener(profile, this))
        }

        companion object {
            @JvmStatic
            fun onProfileClick(profile: Profile, holder: Holder, view: View) {
                Settings.selectedProfile = profile.id
            }

            // The profile's config is shared as text.
            @JvmStatic
            fun onProfileMenuClick(profile: Profile, holder: Holder, view: View) {
                val menu = PopupMenu(view.context, view)
                menu.menu.add(R.string.profile_share).setOnMenuItemClickListener {
                    val send = Intent(Intent.ACTION_SEND).setType("application/json")
                        .putExtra(Intent.EXTRA_SUBJECT, profile.name).putExtra(Intent.EXTRA_TEXT, Settings.jsonConfig)
                    view.context.startActivity(Intent.createChooser(send, profile.name))
                    true
                }
                menu.show()
            }
        }
    }

    // The add-profile sheet: a local config typed in, a remote one by URL, or one from a file; each is
    // confirmed and imported by MainActivity.
    class AddProfileDialog : BottomSheetDialogFragment() {
        private val importFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) fileName(uri).let { confirmImport(it, ProfileContent(it, readText(uri)), 1) }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = SheetAddProfileBinding.inflate(inflater, container, false)
            binding.createManually.setOnClickListener(ConfigurationDialogClickListener(this, 0))
            binding.scanQrCode.setOnClickListener(ConfigurationDialogClickListener(this, 1))
            binding.importFromFile.setOnClickListener(ConfigurationDialogClickListener(this, 2))
            return binding.root
        }

        private fun fileName(uri: Uri) = requireContext().contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: uri.lastPathSegment ?: ""

        private fun readText(uri: Uri) = requireContext().contentResolver.openInputStream(uri)!!.use { it.reader().readText() }

        private fun confirmImport(name: String, data: Seq.Proxy, type: Int) {
            val activity = requireActivity() as MainActivity
            MaterialAlertDialogBuilder(activity).setMessage(getString(R.string.profile_import_confirm, name))
                .setPositiveButton(android.R.string.ok, MainImportDialogClickListener(activity, data, type))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            dismiss()
        }

        // A one-field dialog whose text is checked on each edit (the validator gives the error, or null).
        private fun input(hint: Int, validator: (String) -> String?, done: (String) -> Unit) {
            val field = TextInputLayout(requireContext())
            field.hint = getString(hint)
            field.addView(TextInputEditText(field.context))
            field.addOnEditTextAttachedListener(ValidatedInputLayoutCallback(field, validator))
            MaterialAlertDialogBuilder(requireContext()).setView(field)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val text = field.editText!!.text.toString()
                    if (validator(text) == null) done(text)
                }
                .show()
        }

        companion object {
            @JvmStatic
            fun onCreateLocalClick(dialog: AddProfileDialog, view: View) {
                dialog.input(R.string.profile_config, { runCatching { JSONObject(it) }.exceptionOrNull()?.message }) {
                    val name = dialog.getString(R.string.profile_local_name)
                    dialog.confirmImport(name, ProfileContent(name, it), 1)
                }
            }

            @JvmStatic
            fun onCreateRemoteClick(dialog: AddProfileDialog, view: View) {
                dialog.input(R.string.profile_url, { if (Uri.parse(it).host.isNullOrEmpty()) dialog.getString(R.string.profile_url_invalid) else null }) {
                    val name = Uri.parse(it).host!!
                    dialog.confirmImport(name, ImportRemoteProfile(name, it), 0)
                }
            }

            @JvmStatic
            fun onImportClick(dialog: AddProfileDialog, view: View) {
                dialog.importFile.launch("*/*")
            }
        }
    }
}
