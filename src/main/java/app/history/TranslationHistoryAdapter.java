/*
 * ListView adapter that renders a list of HistoryEntry objects, one row_files_history row per
 * entry. getCount reports the list size. getView fills the row's three text views from the entry
 * at that position and shows lastUpdatedOn as a date-time string in the default locale.
 */
package app.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VoiceTypingInMalayalam.SpeechToTextMalayalam.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class TranslationHistoryAdapter extends BaseAdapter {
    public Context _context;
    public LayoutInflater _inflater;
    public List<HistoryEntry> _entries;

    public TranslationHistoryAdapter(Context context, List<HistoryEntry> entries) {
        Log.d("MYAPP227", "START: TranslationHistoryAdapter");

        this._context = context;
        this._entries = entries;
        this._inflater = LayoutInflater.from(context);

        Log.d("MYAPP227", "FINISH: TranslationHistoryAdapter");
    }

    @Override
    public int getCount() {
        try{
            // If the list is null, size() throws here and the adapter reports 0 rows instead.
            return _entries.size();
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // attachToRoot is false because the ListView adds the returned row itself. The parent is
        // still passed so the row's layout params are resolved against it.
        View rowView = this._inflater.inflate(R.layout.row_files_history, parent, false);
        TextView fileName = rowView.findViewById(R.id.fileName);
        TextView fileText = rowView.findViewById(R.id.fileText);
        TextView updatedOn = rowView.findViewById(R.id.updatedOn);

        fileName.setText(_entries.get(position).fileName);
        fileText.setText(_entries.get(position).fileText);
        // lastUpdatedOn is in epoch milliseconds, so it is wrapped in a Date and formatted in the
        // default locale's date and time style.
        updatedOn.setText(DateFormat.getDateTimeInstance().format(new Date(_entries.get(position).lastUpdatedOn)));

        return rowView;
    }
}
