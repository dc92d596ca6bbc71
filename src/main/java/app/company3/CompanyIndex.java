/*
 * Lookup index over a fixed list of companies, offering maps keyed by publisher id, id, name and
 * normalized name. Each map is a Kotlin lazy value, built from the list on its first read and
 * reused after that. A change to the list made after a map is built is therefore not seen in that
 * map. findById and findByName read the id and name maps, while the other two maps are reachable
 * only through their fields.
 */
package app.company3;

import com.sydara.sydara.v2.company.Company;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyIndex {
    public final List<Company> companies;

    public final Lazy<Map<Long, Company>> byPublisherId;

    public final Lazy<Map<Long, Company>> byId;

    public final Lazy<Map<String, Company>> byName;

    public final Lazy<Map<String, Company>> byNormalizedName;

    public final class ByName extends Lambda implements Function0 {
        public ByName() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Iterable list = CompanyIndex.this.companies;
            // The map is sized for the list's size: 30 companies give a mapCapacity of 41, while 3
            // companies give 5, which is raised to the floor of 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            int size = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(size);
            for (Object item : list) {
                // When a key repeats, the map keeps the last company put for it, but at the
                // position where the key was first inserted.
                map.put(((Company) item).getName(), item);
            }
            return map;
        }
    }

    public final class ByPublisherId extends Lambda implements Function0 {
        public ByPublisherId() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Iterable list = CompanyIndex.this.companies;
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            int size = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(size);
            for (Object item : list) {
                map.put(((Company) item).getPublisherId(), item);
            }
            return map;
        }
    }

    public CompanyIndex(List<Company> list) {
        this.companies = list;
        this.byPublisherId = LazyKt.lazy(new ByPublisherId());
        this.byId = LazyKt.lazy(new ById());
        this.byName = LazyKt.lazy(new ByName());
        this.byNormalizedName = LazyKt.lazy(new ByNormalizedName());
    }

    /**
     * The id map has Long keys, so a null id or an id that is not present gives null.
     */
    public final Company findById(Long id) {
        return (Company) ((Map) this.byId.getValue()).get(id);
    }

    public final Company findByName(String str) {
        // A null name throws before the lookup; names must match exactly, because this reads the
        // name map and not the normalized one.
        Intrinsics.checkNotNullParameter(str, "name");
        return (Company) ((Map) this.byName.getValue()).get(str);
    }

    public final class ById extends Lambda implements Function0 {
        public ById() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Iterable list = CompanyIndex.this.companies;
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            int size = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(size);
            for (Object item : list) {
                // The id is unboxed here, so a company with a null id makes building this map
                // throw; the key is boxed back to Long for findById.
                map.put(((Company) item).getId().longValue(), item);
            }
            return map;
        }
    }

    public final class ByNormalizedName extends Lambda implements Function0 {
        public ByNormalizedName() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Iterable list = CompanyIndex.this.companies;
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            int size = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(size);
            for (Object item : list) {
                map.put(((Company) item).getNameNormalized(), item);
            }
            return map;
        }
    }
}
