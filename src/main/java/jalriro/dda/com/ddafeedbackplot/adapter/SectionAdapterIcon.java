/*
 * Puts a header row before each section of a base adapter's rows, and maps every other position
 * back to the base adapter by subtracting the headers before it. setSections fixes where the
 * headers stand. getItemViewType, onCreateViewHolder and onBindViewHolder then split positions
 * into headers and base rows the same way, so the three must agree.
 */
package jalriro.dda.com.ddafeedbackplot.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a header row before each section of a base adapter's rows. Every other row is handed to
 * the base adapter at its own position, so each row binds to its own item.
 */
public class SectionAdapterIcon extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Base types are reported plus one, so a base type 0 never collides with this one.
     */
    private static final int SECTION_TYPE = 0;

    private final Context context;
    /**
     * Layout inflated for each header row; textResourceId names the TextView inside it that
     * receives the section title.
     */
    private final int sectionResourceId;
    private final int textResourceId;
    private final RecyclerView.Adapter baseAdapter;
    // Keyed by the position of the header in this adapter.
    private final SparseArray<Section> sections = new SparseArray<Section>();

    public SectionAdapterIcon(Context context, int sectionResourceId, int textResourceId,
                              RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        this.context = context;
        this.sectionResourceId = sectionResourceId;
        this.textResourceId = textResourceId;
        this.baseAdapter = baseAdapter;
    }

    /**
     * firstPosition is the base adapter's position at which that section's rows begin.
     */
    public static class Section {
        private final int firstPosition;
        private final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    private static class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        SectionViewHolder(View view, int textResourceId) {
            super(view);
            title = view.findViewById(textResourceId);
        }
    }

    /**
     * The sections come in the order of their firstPosition.
     */
    public void setSections(Section[] newSections) {
        sections.clear();
        for (int i = 0; i < newSections.length; i++) {
            // The i-th header has i headers before it, so it sits at its base start plus i: starts
            // 0, 2 and 3 give header positions 0, 3 and 5. append expects rising keys, which
            // sections given in order provide.
            sections.append(newSections[i].firstPosition + i, newSections[i]);
        }
        // Every position after a new header shifts, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    private int basePosition(int position) {
        int headersBefore = 0;
        // SparseArray keeps its keys ascending, so counting stops at the first header at or after
        // position. With headers at 0, 3 and 5, position 4 passes two of them and maps to base
        // position 2.
        while (headersBefore < sections.size() && sections.keyAt(headersBefore) < position) {
            headersBefore++;
        }
        return position - headersBefore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(context).inflate(sectionResourceId, parent, false);
            return new SectionViewHolder(view, textResourceId);
        }
        // Undoes the shift made in getItemViewType before the base adapter builds its holder.
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewType returns SECTION_TYPE for these same positions, so
        // onCreateViewHolder built a SectionViewHolder for them.
        if (sections.get(position) != null) {
            ((SectionViewHolder) holder).title.setText(sections.get(position).title);
        } else {
            baseAdapter.onBindViewHolder(holder, basePosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position) != null ? SECTION_TYPE
                : baseAdapter.getItemViewType(basePosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        // One extra row per section: four base rows and three sections give seven.
        return baseAdapter.getItemCount() + sections.size();
    }
}
