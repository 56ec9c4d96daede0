/*
 * Renders a chat conversation in a RecyclerView, choosing a row layout from each message's type
 * string and from whether its sender id equals the local user's id. getItemViewType and
 * onBindViewHolder branch on the same type strings, so the holder class built in
 * onCreateViewHolder is the one onBindViewHolder casts to. Each bound row shows sent or seen
 * status for the user's own messages, a day header when the day changes from the previous message,
 * and type-specific media loaded through Picasso or Glide. Image and video rows also read static
 * state on Fragment_chat: the id of the image being uploaded and a preferences store of pending
 * download ids. The date helpers turn timestamp strings into "Today", "Yesterday", a calendar date
 * or a clock time.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ParseException;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.ChatPkg.Alertviewholder;
import com.Mobile.Repairing.ChatPkg.ChatVideoviewholder;
import com.Mobile.Repairing.ChatPkg.Chatimageviewholder;
import com.Mobile.Repairing.ChatPkg.Chatviewholder;
import com.Mobile.Repairing.DataModels.Chat_GetSet;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Utils.Variables;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Day of month when the adapter was built; ChangeDate compares each message's day against it
     * to pick Today or Yesterday.
     */
    Integer today_day = 0;
    /**
     * Id of the local user; messages whose sender id equals it use the "my" layouts and show sent
     * or seen status.
     */
    String myID;
    /**
     * Messages in display order; the list is held by reference, so the owner's changes appear
     * after a notify call.
     */
    private List<Chat_GetSet> mDataSet;
    Context context;
    private OnItemClickListener listener;
    private OnLongClickListener long_listener;


    public ChatAdapter(List<Chat_GetSet> mDataSet, String myID, Context context, OnItemClickListener listener, OnLongClickListener long_listener) {
        this.mDataSet = mDataSet;
        this.myID = myID;
        this.context = context;
        this.listener = listener;
        this.long_listener = long_listener;
        today_day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each
     * pairs a message type with own or other sender.
     */
    private static final int mychat = 1;
    private static final int friendchat = 2;
    private static final int mychatimage = 3;
    private static final int otherchatimage = 4;


    private static final int mygifimage = 5;
    private static final int othergifimage = 6;

    private static final int alert_message = 7;

    private static final int my_video_message = 10;
    private static final int other_video_message = 11;

    private static final int my_share_post_message = 12;
    private static final int other_share_post_message = 13;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        // Own and other variants of one kind differ only in layout and share a holder class, so
        // onBindViewHolder can cast by type string alone.
        switch (viewType) {


            case my_video_message:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_video_my, viewGroup, false);
                return new ChatVideoviewholder(view);

            case other_video_message:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_video_other, viewGroup, false);
                return new ChatVideoviewholder(view);


            case mychat:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_my, viewGroup, false);
                return new Chatviewholder(view);


            case friendchat:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_other, viewGroup, false);
                return new Chatviewholder(view);


            case mychatimage:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_image_my, viewGroup, false);
                return new Chatimageviewholder(view);


            case otherchatimage:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_image_other, viewGroup, false);

                return new Chatimageviewholder(view);



            case mygifimage:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_gif_my, viewGroup, false);
                return new Chatimageviewholder(view);


            case othergifimage:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_gif_other, viewGroup, false);

                return new Chatimageviewholder(view);

            // Shared posts and every unrecognised type fall to the alert layout and holder.
            case my_share_post_message:
            case other_share_post_message:
            case alert_message:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_chat_alert, viewGroup, false);
                return new Alertviewholder(view);

            default:
                break;
        }
        return null;
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Chat_GetSet m = mDataSet.get(position);

        Log.d("resp", "" + position);


        // Each branch casts holder to the class that onCreateViewHolder built for the same type
        // string, so the checks here must stay in step with getItemViewType.
        if (m.getType().equals("text")) {


            Chatviewholder chatmessageviewholder = (Chatviewholder) holder;
            // Only own messages show status: status "1" gives "Seen at" plus the clock time from
            // getTime, anything else gives "Sent". Incoming rows clear the text because holders
            // are reused.
            if (m.getSender_id().equals(myID)) {
                if (m.getStatus().equals("1")) {
                    chatmessageviewholder.message_seen.setText("Seen at " + ChangeDate_to_time(m.getTime()));

                } else {
                    chatmessageviewholder.message_seen.setText("Sent");

                }

            } else {
                chatmessageviewholder.message_seen.setText("");

            }


            chatmessageviewholder.message.setText(m.getText());
            chatmessageviewholder.msg_date.setText(Show_Message_Time(m.getTimestamp()));

            // Day header: always shown on the first row, otherwise only when the first two
            // characters of the timestamp, the day of month, differ from the previous message's.
            // For example, previous day 14 and current day 15 shows it, while two day-15 rows hide
            // it.
            if (position != 0) {

                Chat_GetSet previous = mDataSet.get(position - 1);


                String previous_day = previous.getTimestamp().substring(0, 2);
                String day = m.getTimestamp().substring(0, 2);


                if (previous_day.equals(day)) {
                    chatmessageviewholder.datetxt.setVisibility(View.GONE);

                } else {
                    chatmessageviewholder.datetxt.setVisibility(View.VISIBLE);
                    chatmessageviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));
                }


            } else {
                chatmessageviewholder.datetxt.setVisibility(View.VISIBLE);
                chatmessageviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));


            }

            // Text rows pass only the long-click listener; the media rows below also pass the tap
            // listener.
            chatmessageviewholder.bind(m, long_listener);
        }





        else if (m.getType().equals("image")) {

            Chatimageviewholder chatimageviewholder = (Chatimageviewholder) holder;
            if (m.getSender_id().equals(myID)) {
                if (m.getStatus().equals("1")) {
                    chatimageviewholder.message_seen.setText("Seen at " + ChangeDate_to_time(m.getTime()));

                } else {
                    chatimageviewholder.message_seen.setText("Sent");

                }

            } else {
                chatimageviewholder.message_seen.setText("");

            }


            // A picture url of "none" marks an image with no uploaded url yet. If its chat id
            // matches the upload in progress, a spinner shows; otherwise the not-sent icon and
            // "Not delivered. " replace the status set above.
            if (m.getPic_url().equals("none")) {
                if (Fragment_chat.uploading_image_id.equals(m.getChat_id())) {
                    chatimageviewholder.p_bar.setVisibility(View.VISIBLE);
                    chatimageviewholder.not_send_message_icon.setVisibility(View.GONE);
                    chatimageviewholder.message_seen.setText("");


                } else {
                    chatimageviewholder.p_bar.setVisibility(View.GONE);
                    chatimageviewholder.not_send_message_icon.setVisibility(View.VISIBLE);
                    chatimageviewholder.message_seen.setText("Not delivered. ");

                }


            } else {
                chatimageviewholder.not_send_message_icon.setVisibility(View.GONE);
                chatimageviewholder.p_bar.setVisibility(View.GONE);

            }


            if (position != 0) {

                Chat_GetSet previous = mDataSet.get(position - 1);


                String previous_day = previous.getTimestamp().substring(0, 2);
                String day = m.getTimestamp().substring(0, 2);


                if (previous_day.equals(day)) {
                    chatimageviewholder.datetxt.setVisibility(View.GONE);

                } else {
                    chatimageviewholder.datetxt.setVisibility(View.VISIBLE);
                    chatimageviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));
                }



                // Loads the picture scaled to 400 by 400 and centre-cropped, with the camera icon
                // shown while it loads.
                Picasso.get().load(m.getPic_url()).placeholder(R.drawable.ic_camera).resize(400, 400).centerCrop().into(chatimageviewholder.chatimage);

            } else {
                chatimageviewholder.datetxt.setVisibility(View.VISIBLE);
                chatimageviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));

                Picasso.get().load(m.getPic_url()).placeholder(R.drawable.ic_camera).resize(400, 400).centerCrop().into(chatimageviewholder.chatimage);

            }


            chatimageviewholder.bind(mDataSet.get(position), listener, long_listener);

        }

        else if (m.getType().equals("video")) {
            ChatVideoviewholder chatvideoviewholder = (ChatVideoviewholder) holder;

            if (m.getSender_id().equals(myID)) {
                if (m.getStatus().equals("1")) {
                    chatvideoviewholder.message_seen.setText("Seen at " + ChangeDate_to_time(m.getTime()));

                } else {
                    chatvideoviewholder.message_seen.setText("Sent");

                }

            } else {
                chatvideoviewholder.message_seen.setText("");

            }

            // download_pref maps a chat id to a download id stored as a string; the empty default
            // means no download is tracked for this message.
            String dow = Fragment_chat.download_pref.getString(m.getChat_id(), "");
            if (!dow.equals("")) {

                // The stored id must be numeric or Long.parseLong throws. Once the download
                // reports failed or successful, the spinner hides and the entry is removed with
                // commit, so later binds skip the lookup; any other state keeps the spinner.
                String status = Methods.Check_Image_Status(context, Long.parseLong(dow));
                if (status.equals("STATUS_FAILED") || status.equals("STATUS_SUCCESSFUL")) {

                    chatvideoviewholder.p_bar.setVisibility(View.GONE);
                    Fragment_chat.download_pref.edit().remove(m.getChat_id()).commit();
                } else {

                    chatvideoviewholder.p_bar.setVisibility(View.VISIBLE);

                }

            } else {
                chatvideoviewholder.p_bar.setVisibility(View.GONE);

            }

            if (position != 0) {

                Chat_GetSet previous = mDataSet.get(position - 1);

                String previous_day = previous.getTimestamp().substring(0, 2);
                String day = m.getTimestamp().substring(0, 2);

                if (previous_day.equals(day)) {
                    chatvideoviewholder.datetxt.setVisibility(View.GONE);

                } else {
                    chatvideoviewholder.datetxt.setVisibility(View.VISIBLE);
                    chatvideoviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));
                }

            } else {
                chatvideoviewholder.datetxt.setVisibility(View.VISIBLE);
                chatvideoviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));

            }


            // The thumbnail comes from a local copy at external storage /Chatbuzz/<chat id>.mp4
            // when it exists; otherwise the image view is filled with plain black.
            File file = new File(Environment.getExternalStorageDirectory() + "/Chatbuzz/" + m.chat_id + ".mp4");
            if (file.exists()) {
                Uri filePath = Uri.fromFile(file);
                Glide.with(context).load(filePath).into(chatvideoviewholder.chatimage);

            } else {
                ColorDrawable cd = new ColorDrawable(context.getResources().getColor(R.color.black));
                Glide.with(context).load(cd).into(chatvideoviewholder.chatimage);

            }

            chatvideoviewholder.bind(mDataSet.get(position), listener, long_listener);


        } else if (m.getType().equals("gif")) {
            Chatimageviewholder chatimageviewholder = (Chatimageviewholder) holder;

            if (m.getSender_id().equals(myID)) {
                if (m.getStatus().equals("1")) {
                    chatimageviewholder.message_seen.setText("Seen at " + ChangeDate_to_time(m.getTime()));

                } else {
                    chatimageviewholder.message_seen.setText("Sent");

                }

            } else {
                chatimageviewholder.message_seen.setText("");

            }

            if (position != 0) {

                Chat_GetSet previous = mDataSet.get(position - 1);


                String previous_day = previous.getTimestamp().substring(0, 2);
                String day = m.getTimestamp().substring(0, 2);


                if (previous_day.equals(day)) {
                    chatimageviewholder.datetxt.setVisibility(View.GONE);

                } else {
                    chatimageviewholder.datetxt.setVisibility(View.VISIBLE);
                    chatimageviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));
                }

                // The full gif url is the stored pic url placed between two fixed parts from
                // Variables, and disk caching is turned off for the load.
                String gif_real_url = Variables.gif_firstpart_chat + m.getPic_url() + Variables.gif_secondpart_chat;

                Glide.with(context).load(gif_real_url)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .into(chatimageviewholder.chatimage);

            } else {
                chatimageviewholder.datetxt.setVisibility(View.VISIBLE);
                chatimageviewholder.datetxt.setText(ChangeDate(m.getTimestamp()));

                String gif_real_url = Variables.gif_firstpart_chat + m.getPic_url() + Variables.gif_secondpart_chat;
                Glide.with(context).load(gif_real_url)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .into(chatimageviewholder.chatimage);
            }


            chatimageviewholder.bind(mDataSet.get(position), listener, long_listener);

        } else if (m.getType().equals("Post")) {

        }


    }


    /**
     * Must agree with onBindViewHolder: each known type string maps to an own or other code by
     * comparing sender_id with myID, and any other type becomes alert_message.
     */
    @Override
    public int getItemViewType(int position) {

        int value;

        if (mDataSet.get(position).getType().equals("text")) {
            if (mDataSet.get(position).sender_id.equals(myID)) {
                value = mychat;
            } else {
                value = friendchat;
            }
        } else if (mDataSet.get(position).getType().equals("image")) {
            if (mDataSet.get(position).sender_id.equals(myID)) {
                value = mychatimage;
            } else {
                value = otherchatimage;
            }
        } else if (mDataSet.get(position).getType().equals("video")) {
            if (mDataSet.get(position).sender_id.equals(myID)) {
                value = my_video_message;
            } else {
                value = other_video_message;
            }
        } else if (mDataSet.get(position).getType().equals("gif")) {
            if (mDataSet.get(position).sender_id.equals(myID)) {
                value = mygifimage;
            } else {
                value = othergifimage;
            }

        } else if (mDataSet.get(position).getType().equals("Post")) {
            if (mDataSet.get(position).sender_id.equals(myID)) {
                value = my_share_post_message;
            } else {
                value = other_share_post_message;
            }

        } else {
            value = alert_message;
        }

        return value;
    }

    /**
     * Tap callback handed to the image, gif and video holders through bind.
     */
    public interface OnItemClickListener {
        void onItemClick(Chat_GetSet item, View view);
    }

    /**
     * Long-press callback handed to every bound holder type.
     */
    public interface OnLongClickListener {
        void onLongclick(Chat_GetSet item, View view);
    }


    /**
     * Turns a timestamp into a day label. Within 24 hours, a matching day of month gives "Today"
     * and one day less gives "Yesterday"; within 48 hours, one day less gives "Yesterday";
     * everything else falls to a MMM-dd-yyyy date.
     */
    public String ChangeDate(String timestamp) {

        Date past = null;

        long milliseconds = System.currentTimeMillis();

        long time = 0;
        try {
            // If parsing fails, time stays 0, so diff is huge, no label applies, and the method
            // returns an empty string because past is null.
            past = Variables.df.parse(timestamp);
            time = past.getTime();

        } catch (ParseException e) {
            e.printStackTrace();

        } catch (java.text.ParseException e) {
            e.printStackTrace();

        }
        // A timestamp in the future makes diff negative, which still counts as under a day.
        long diff = milliseconds - time;


        // less than one day
        if (diff < 86400000L) {

            // The day of month is read from the first two characters of the timestamp. Example:
            // today_day 15, message day 14 and 20 hours old gives "Yesterday". At a month change,
            // today 1 and message day 31 differ by -30, so neither label applies and the formatted
            // date is returned.
            int data_day = Integer.parseInt(timestamp.substring(0, 2));

            if (today_day == data_day) {
                return "Today";
            } else if ((today_day - data_day) == 1) {
                return "Yesterday";
            }


        } else {
            // less than two days
            if (diff < 172800000L) {
                int data_day = Integer.parseInt(timestamp.substring(0, 2));

                if ((today_day - data_day) == 1) {
                    return "Yesterday";
                }

            }
        }


        // A new formatter is made on each call, and it uses the default locale, so the month
        // abbreviation follows that locale.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM-dd-yyyy");


        if (past != null) {

            return formatter.format(past);
        } else {
            return "";
        }


    }

    /**
     * Formats the parsed timestamp as a 12-hour clock time such as 03:45 PM in an English locale,
     * or returns the literal text "null" if it cannot be parsed.
     */
    public String Show_Message_Time(String timestamp) {

        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        Date past = null;


        try {
            past = Variables.df.parse(timestamp);

        } catch (ParseException e) {
            e.printStackTrace();

        } catch (java.text.ParseException e) {
            e.printStackTrace();

        }
        if (past != null) {

            return formatter.format(past);
        } else {
            return "null";
        }


    }






    /**
     * Parses with Variables.df2 rather than df, then formats as an hh:mm a clock time; an
     * unparseable value gives an empty string.
     */
    public String ChangeDate_to_time(String timestamp) {
        Date past = null;


        try {
            past = Variables.df2.parse(timestamp);

        } catch (ParseException e) {
            e.printStackTrace();

        } catch (java.text.ParseException e) {
            e.printStackTrace();

        }


        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");


        if (past != null) {

            return formatter.format(past);
        } else {
            return "";
        }


    }

    /**
     * Reads a media file's length in milliseconds and formats it as mm:ss. For example, 125000 ms
     * is 125 s, giving minute 2 and second 5, so "02:05". Minutes wrap at 60, so 3725000 ms also
     * gives "02:05". Any exception, such as missing duration metadata reaching parseInt, returns
     * null.
     */
    public String getfileduration(Uri uri) {


        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();


            long second = (duration / 1000) % 60;
            long minute = (duration / (1000 * 60)) % 60;


            return String.format("%02d:%02d", minute, second);


        } catch (Exception e) {

            return null;
        }


    }


}
