/*
 * Feeds a RecyclerView with rows built from a list of Download items: each row is inflated from
 * the item layout and filled with the item's name and an image loaded from its URL. Its button
 * reports clicks to a listener set by the caller. The adapter holds the list and the listener and
 * reads both on every bind, so both should be set before rows are shown or tapped.
 */
package com.pritania.logic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.model.Download;
import com.pritania.util.ImageUtils;

import java.util.List;

/**
 * Shows one row per Download, with a name, an image and a download button. Button clicks are
 * forwarded to the registered listener.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; it stays null until setItemList, and getItemCount treats null
     * as an empty list.
     */
    private List<Download> downloadList;
    private Context context;
    private OnClickDownloadListener onClickDownloadListener;

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list; the RecyclerView is not notified, so rows change only after a notify
     * call or a rebind.
     */
    public void setItemList(List<Download> downloadList) {
        this.downloadList = downloadList;
    }
    public void setOnItemClickListener(OnClickDownloadListener onClickDownloadListener){
        this.onClickDownloadListener = onClickDownloadListener;
    }

    public interface OnClickDownloadListener{
        void onDownloadItemClick(int id,int position);
    }

    /**
     * Finds the three row views once per inflated row so that binding can reuse them when the row
     * is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDownloadSubject;
        private ImageView ivDownload;
        private Button btnDownload;

        public ViewHolder(View view) {
            super(view);
            tvDownloadSubject = view.findViewById(R.id.tvDownloadSubject);
            ivDownload = view.findViewById(R.id.ivDownload);
            btnDownload = view.findViewById(R.id.btnDownload);
        }
    }

    @Override
    public DownloadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_download_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Download download = downloadList.get(position);
        holder.tvDownloadSubject.setText(download.getName());
        String imgurl = download.getImgurl();
        ImageUtils.loadImgByUrl(holder.ivDownload,imgurl);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the button's view id and the bound row position. A listener
                // must be set before the button is clicked.
                onClickDownloadListener.onDownloadItemClick(view.getId(), position);
            }
        };
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.btnDownload.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return downloadList == null ? 0 : downloadList.size();
    }

}
