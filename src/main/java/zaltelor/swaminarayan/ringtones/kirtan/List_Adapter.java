/*
 * Adapts a list of Kirtanclass objects to a ListView, showing each entry's title in one TextView
 * per row in the GUJ.TTF typeface. It holds the caller's list by reference, so the rows show what
 * that list contains when getCount and getView are called.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class List_Adapter extends BaseAdapter {

    // Declare variables
    Context context;
    LayoutInflater inflater;
    public ArrayList<Kirtanclass> listname;

    public List_Adapter(Context applicationContext,
                        ArrayList<Kirtanclass> names) {
        this.context = applicationContext;
        this.listname = names;

        inflater = LayoutInflater.from(applicationContext);

    }
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
    @Override
    public int getCount()
    {
        return listname.size();
    }

    @Override
    public Object getItem(int i) {
        return listname.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not follow an entry if the list is reordered.
        return i;
    }
    public class KirtanHolder{
        TextView name;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        final KirtanHolder viewHolder;
        // A recycled row already carries its KirtanHolder in its tag, so findViewById runs only
        // when a row is first inflated.
        if (view == null)
        {

            view = LayoutInflater.from(context).inflate(R.layout.list_row, viewGroup, false);
            viewHolder = new KirtanHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.tvDownloadedList);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (KirtanHolder) view.getTag();
        }
        // The typeface is loaded from assets and applied on every bind, recycled rows included.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "GUJ.TTF");
        viewHolder.name.setTypeface(type);
        viewHolder.name.setText(listname.get(i).getTitle());
        return view;
    }
}
