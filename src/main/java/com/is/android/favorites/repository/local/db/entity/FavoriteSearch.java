/*
 * Stores a favorite journey search as a Room row whose payload is a single ISJourney, turned into
 * a column by the declared type converter. Every from, to, via and modes accessor reads or writes
 * that journey through journey(), so these fields exist only inside the inherited data and never
 * as columns of their own.
 */
package com.is.android.favorites.repository.local.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.TypeConverters;

import com.is.android.favorites.domain.ISJourney;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.converter.ISSearchTypeConverter;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;

import java.util.List;

/**
 * A favorite journey search (table "searches", localId unique): from, to, via and modes, kept as
 * data.
 */
@Entity(tableName = "searches", indices = {@Index(value = "localId", unique = true)})
@TypeConverters(ISSearchTypeConverter.class)
public class FavoriteSearch extends FavoriteItem<ISJourney> implements IFavoriteSearch<ISJourney> {

    // No-argument constructor, the form Room can use to build the entity when it reads a row back.
    public FavoriteSearch() {
    }

    // Creates the journey lazily: an entity read or built without data gets an empty ISJourney on
    // first access, so no accessor needs a null check. Even a plain getter call can therefore set
    // data.
    private ISJourney journey() {
        if (getData() == null) {
            setData(new ISJourney());
        }
        return getData();
    }

    @Override
    public ISPlace getFrom() {
        return journey().getFrom();
    }

    @Override
    public void setFrom(ISPlace from) {
        journey().setFrom(from);
    }

    @Override
    public ISPlace getTo() {
        return journey().getTo();
    }

    @Override
    public void setTo(ISPlace to) {
        journey().setTo(to);
    }

    @Override
    public List<ISPlace> getVia() {
        return journey().getVia();
    }

    @Override
    public void setVia(List<ISPlace> via) {
        journey().setVia(via);
    }

    @Override
    public List<ISMode> getModes() {
        return journey().getModes();
    }

    @Override
    public void setModes(List<ISMode> modes) {
        journey().setModes(modes);
    }
}
