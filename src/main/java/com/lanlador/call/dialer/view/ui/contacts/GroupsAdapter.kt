/*
 * Shows the groups in a RecyclerView through ListAdapter, which compares each submitted list with
 * DIFF and updates only the rows that changed. Each bound row gets a fresh ClickHandler built from
 * its group, this adapter and the row binding.
 */
package com.lanlador.call.dialer.view.ui.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlador.call.dialer.databinding.GroupItemBinding
import unnamed.ClickHandler
import unnamed.ContactGroup

/** The groups list: one row per group with its name and menu button (ClickHandler kind 1). */
open class GroupsAdapter : ListAdapter<ContactGroup, GroupsAdapter.GroupViewHolder>(DIFF) {

    class GroupViewHolder(val binding: GroupItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(GroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = getItem(position)
        holder.binding.groupName.text = group.name
        /**
         * Set again on every bind because holders are recycled, so the handler must carry the
         * group now shown rather than the one the holder first held.
         */
        holder.binding.menuIcon.setOnClickListener(ClickHandler(group, this, holder.binding))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ContactGroup>() {
            // Identity is the id, so a renamed group counts as the same row with changed contents
            // and is rebound in place.
            override fun areItemsTheSame(oldItem: ContactGroup, newItem: ContactGroup) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ContactGroup, newItem: ContactGroup) = oldItem == newItem
        }
    }
}

/** The groups screen's adapter: its rows' menus act on the activity. */
class ActivityGroupsAdapter(@JvmField val activity: GroupContactActivity) : GroupsAdapter()
