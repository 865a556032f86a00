/*
 * Lists authors from a cursor in a RecyclerView, each row showing the name and a round badge of
 * initials in a colour from ColorPalette. The cursor is assigned from outside through the public
 * field, and each bind moves it to the row's position and reads the author from column 1. Every
 * holder wires an AuthorClickListener once, at creation. That listener later reads the same cursor
 * through the holder's adapter field, expecting the columns in the order id, author, author_id.
 */
package app.quotes.list;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.stoicquotes.R;

import fonts.TypefaceLoader;
import text.InitialsFormatter;
import utils.ColorPalette;
import utils.InitialsDrawable;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public Cursor cursor;
    public Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With no cursor assigned yet, the list is empty rather than failing during the first
        // layout.
        if (cursor == null) {
            return 0;
        } else {
            return cursor.getCount();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        cursor.moveToPosition(position);
        String author = cursor.getString(1);
        categoryViewHolder.textView.setText(author);
        categoryViewHolder.textView.setTypeface(TypefaceLoader.load(context, R.font.quicksand_bold));
        // The colour is fetched on every bind and not stored per row, so a row rebound after
        // scrolling gets a fresh pick.
        int color = ColorPalette.DEFAULT.getRandomColor();
        Typeface initialsTypeface = TypefaceLoader.load(context, R.font.architects_daughter);
        InitialsDrawable drawable;
        // Names with a space take the first letter of each part. "Marcus Aurelius" splits with
        // limit 2 into "Marcus" and "Aurelius", giving M and A for InitialsFormatter.join. The
        // limit keeps any further words in the second part, so "Marcus Aurelius Antoninus" also
        // gives M and A.
        if (author.contains(" ")) {
            String[] splited = author.split(" ", 2);
            String firstLetter = String.valueOf(splited[0].charAt(0));
            String secondLetter = String.valueOf(splited[1].charAt(0));
            InitialsDrawable.Builder builder = new InitialsDrawable.Builder();
            builder.font = initialsTypeface;
            String initials = InitialsFormatter.join(
                    firstLetter,
                    secondLetter
            );
            builder.shape = new OvalShape();
            builder.color = color;
            builder.text = initials;
            drawable = new InitialsDrawable(builder);
        } else {
            // One-word names use their first two letters upper-cased, so "Seneca" becomes "SE".
            String initials = author.substring(0, 2).toUpperCase();
            InitialsDrawable.Builder builder = new InitialsDrawable.Builder();
            builder.font = initialsTypeface;
            builder.shape = new OvalShape();
            builder.color = color;
            builder.text = initials;
            drawable = new InitialsDrawable(builder);
        }

        categoryViewHolder.imageView.setImageDrawable(drawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.categories_item_layout, parent, false);
        return new CategoryViewHolder(view, context);
    }

    /**
     * Left non-static so that CategoryAdapter.this is available to the adapter field below.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;
        // the adapter this holder belongs to, read by its click listener
        final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(View view, Context context) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            textView = view.findViewById(R.id.text);
            // One listener per holder, built with the parent's context from onCreateViewHolder. It
            // finds its row at click time, so rebinding needs no new listener.
            view.setOnClickListener(new AuthorClickListener(this, context));
        }
    }
}
