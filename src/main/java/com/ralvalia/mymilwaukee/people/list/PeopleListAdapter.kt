package com.ralvalia.mymilwaukee.people.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.mymilwaukee.databinding.PeopleListItemBinding

/**
 * The people list's rows, page by page: a row that comes into view loads the pages around it.
 * (paging-runtime's PagingDataAdapter isn't served here; its presenter is in paging-common.)
 */
class PeopleListAdapter(private val onPersonClicked: (PeopleListItemSummary) -> Unit) : RecyclerView.Adapter<PeopleListAdapter.PersonViewHolder>() {

    private val presenter = object : PagingDataPresenter<PeopleListItemSummary>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<PeopleListItemSummary>) {
            notifyDataSetChanged()
        }
    }

    /** Shows [pagingData] until the next one comes; suspends while it is shown. */
    suspend fun submitData(pagingData: PagingData<PeopleListItemSummary>) = presenter.collectFrom(pagingData)

    /** Loads the rows again, from new pages. */
    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PersonViewHolder(PeopleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = presenter[position] ?: return
        with(holder.binding) {
            tvInitials.text = person.initials
            tvName.text = person.fullName
            tvEmail.text = person.email
            root.setOnClickListener { onPersonClicked(person) }
        }
    }

    class PersonViewHolder(val binding: PeopleListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
