/*
 * A ListView adapter that lists kirtan titles in a Gujarati asset font and opens the Display
 * screen for a tapped row. The constructor keeps a separate copy of the incoming list in orig.
 * filter rebuilds the shown list from that copy by case-insensitive substring match on getSname,
 * then tells the list to redraw. getView reuses rows through a KirtanHolder tag and reads title
 * and kirtan text from the currently filtered list.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class List_Adapter1 extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    public ArrayList<Kirtanclass> orig;
    public ArrayList<Kirtanclass> kirtanArrayList = null;

    public List_Adapter1( Context context,ArrayList<Kirtanclass> kirtanArrayList) {
        this.context = context;
        this.kirtanArrayList=kirtanArrayList;
        inflater = LayoutInflater.from(context);
        orig = new ArrayList<Kirtanclass>();
        // filter always rebuilds from this copy, so clearing the shown list never loses items.
        orig.addAll(kirtanArrayList);
    }

    /**
     * Clears and refills kirtanArrayList in place, which is the caller's own list. A null
     * charText throws before anything is cleared.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        kirtanArrayList.clear();
        // An empty query restores every item from orig.
        if (charText.length() == 0) {
            kirtanArrayList.addAll(orig);
        }
        else
        {
            for (Kirtanclass kirtan : orig)
            {
                // Example: the query "Ram" becomes "ram" and matches an sname of "Shri Ram".
                if (kirtan.getSname().toLowerCase(Locale.getDefault())
                        .contains(charText))
                {
                    kirtanArrayList.add(kirtan);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kirtanArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return kirtanArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change after filtering.
        return i;
    }




    public class KirtanHolder {
        TextView name,sname;
        RelativeLayout relative;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        KirtanHolder holder;

        if (view == null) {

            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.nityniyam_row, parent, false);
            holder = new KirtanHolder();


            holder.name = (TextView) view.findViewById(R.id.tvDownloadedList);
            holder.relative = (RelativeLayout) view.findViewById(R.id.relative);


            view.setTag(holder);

        } else {
            // A recycled row already carries the holder made at inflation, so its views are not
            // looked up again.
            holder = (KirtanHolder) view.getTag();
        }

        // The font is created from assets on every bind.
        Typeface tf = Typeface.createFromAsset(
                context.getAssets(), "GUJ.TTF");

        holder.name.setTypeface(tf);
        holder.name.setText(kirtanArrayList.get(position).getTitle());
        // The listener is set on each bind, so a recycled row opens its current item rather than
        // the one it first showed.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,Display.class);
                intent.putExtra("Title",kirtanArrayList.get(position).getTitle());
                intent.putExtra("Kirtan",kirtanArrayList.get(position).getKirtan());
                context.startActivity(intent);

            }
        });


        return view; }}
