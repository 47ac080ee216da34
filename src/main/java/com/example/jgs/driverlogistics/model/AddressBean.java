package com.example.jgs.driverlogistics.model;

import java.util.List;

/**
 * A province of the address data (assets/address.json), with its cities, counties and streets.
 */
public class AddressBean {
    public String name;
    public List<CityChildsBean> cityChilds;

    public static class CityChildsBean {
        public String name;
        public List<CountyChildsBean> countyChilds;

        public static class CountyChildsBean {
            public String name;
            public List<StreetChildsBean> streetChilds;

            public static class StreetChildsBean {
                public String name;
            }
        }
    }
}
