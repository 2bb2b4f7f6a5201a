/*
 * Shows forum groups in one list and the selected group's forums in a second list, and opens
 * ThreadsActivity with the forum's fid and name on a tap. onViewCreated starts a single
 * ApiClient.forums request that refills groups and children in place. GroupAdapter holds the same
 * groups list, so it only needs a notify after the refill. A group tap sets selectedGroup and
 * calls showForums, which installs a fresh ForumAdapter for that group.
 */
package com.cynenor.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynenor.app.ThreadsActivity
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.FragmentForumBinding
import com.cynenor.app.model.ForumGroup
import com.cynenor.app.model.ForumItem

class ForumFragment : Fragment() {

    private var _binding: FragmentForumBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Index into groups, starting at 0, so the first group's forums show after loading.
     */
    private var selectedGroup = 0
    private val groups = mutableListOf<ForumGroup>()
    /**
     * Forum lists keyed by group fid as a string.
     */
    private val children = mutableMapOf<String, List<ForumItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvGroups.layoutManager = LinearLayoutManager(requireContext())
        binding.rvForums.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives this same groups list, which loadForums later changes in place.
        binding.rvGroups.adapter = GroupAdapter(groups, selectedGroup) { idx ->
            selectedGroup = idx
            showForums()
        }
        loadForums()
    }

    private fun loadForums() {
        // The success callback returns early once the view is destroyed, because binding would
        // throw then.
        ApiClient.forums({ forumData ->
            if (_binding == null) return@forums
            groups.clear()
            groups.addAll(forumData.groups)
            children.clear()
            forumData.children.forEach { (k, v) -> children[k] = v }
            (binding.rvGroups.adapter as GroupAdapter).notifyDataSetChanged()
            // This re-reads selectedGroup against the refreshed groups.
            showForums()
        }, { err ->
            if (isAdded) Toast.makeText(requireContext(), err, Toast.LENGTH_SHORT).show()
        })
    }

    private fun showForums() {
        if (_binding == null || groups.isEmpty()) return
        // With selectedGroup 2 and that group's fid 41, the lookup is children["41"]. A missing
        // key gives an empty list.
        val group = groups[selectedGroup]
        val key = group.fid.toString()
        val items = children[key] ?: emptyList()
        binding.rvForums.adapter = ForumAdapter(items) { f ->
            if (!isAdded) return@ForumAdapter
            startActivity(Intent(requireContext(), ThreadsActivity::class.java)
                .putExtra("fid", f.fid)
                .putExtra("title", f.name))
        }
    }

    override fun onDestroyView() {
        // After this, the async guards see null.
        _binding = null
        super.onDestroyView()
    }
}
