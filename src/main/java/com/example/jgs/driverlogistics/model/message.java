package com.example.jgs.driverlogistics.model;

import java.util.List;

/**
 * One page of push messages of a type, with that type's unread count.
 */
public class message {
    public String count;
    public List<list> list;

    public String getCount() {
        return count;
    }

    public List<list> getList() {
        return list;
    }
}
