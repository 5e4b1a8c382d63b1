/*
 * Feeds a RecyclerView with one video player row per Video. Each bind sets up the player with the
 * video's URL and title, loads the thumbnail image into the player's thumbnail view and shows a
 * play-count label. Rows get no click listener from this adapter.
 */
package com.pritania.logic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.pritania.R;
import com.pritania.model.Video;
import com.pritania.util.ImageUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * Null until setItemList; getItemCount then returns zero.
     */
    private List<Video> videoList;
    private Context context;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    public void setItemList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private JzvdStd myVideo;
        private TextView tvVideoCount;

        public ViewHolder(View view) {
            super(view);
            myVideo = view.findViewById(R.id.myVideo);
            tvVideoCount = view.findViewById(R.id.tvVideoCount);
        }
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Video video = videoList.get(position);

        // setUp runs on every bind, so a recycled player is pointed at the new row's video and
        // title before its thumbnail is replaced.
        holder.myVideo.setUp(video.getVideourl(), video.getTitle());
        ImageUtils.loadImgByUrl(holder.myVideo.thumbImageView,video.getImgurl());

        // The label is the play_count string directly followed by the count, with no separator
        // added.
        String play_count = context.getResources().getString(R.string.play_count);
        holder.tvVideoCount.setText(play_count + video.getCount());
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

}
