/*
 * Lists categories as text rows in a RecyclerView. Tapping a row opens ElsCategoriesActivity with
 * extras holding that category's name and id, plus its child categories when it has any.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.ui.ElsCategoriesActivity;

import java.io.Serializable;
import java.util.List;

public class ElsClassifitionItemRecyclerViewAdapter
    extends RecyclerView.Adapter<ElsClassifitionItemRecyclerViewAdapter.ElsCategoryViewHolder> {

  List<ElsCategory> list;
  Context           mContext;

  public ElsClassifitionItemRecyclerViewAdapter(List<ElsCategory> list,
      Context mContext) {
    this.list = list;
    this.mContext = mContext;
  }

  @Override
  public ElsCategoryViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {

    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.elscategory_recycleview_item, parent, false);
    ElsCategoryViewHolder holder = new ElsCategoryViewHolder(itemView);
    return holder;

  }

  @Override
  public void onBindViewHolder(ElsCategoryViewHolder holder,
      final int position) {

    ElsCategory category = list.get(position);
    holder.textView.setText(category.getCategoryName());

    holder.textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        // The position is captured at bind time, and the list is read again when the row is
        // clicked.
        intent.putExtra("categorytitle", list.get(position).getCategoryName());
        // When there are no child categories, the "childcategories" extra is left out entirely, so
        // the receiving activity gets no value for it.
        if (list.get(position).getChildCategories() != null) {
          // The cast requires the child list's runtime type to be Serializable, otherwise it
          // throws when the row is clicked.
          intent.putExtra("childcategories",
              (Serializable) list.get(position).getChildCategories());
        }
        intent.putExtra("categoryId", list.get(position).getCategoryId());
        intent.setClass(mContext, ElsCategoriesActivity.class);
        mContext.startActivity(intent);
      }

    });
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows instead of failing.
    return this.list == null ? 0 : list.size();
  }

  public class ElsCategoryViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public ElsCategoryViewHolder(View itemView) {
      super(itemView);
      textView = (TextView) itemView
          .findViewById(R.id.elscategory_item_recycleview_item);
    }
  }
}
