/*
 * Tests CompanyOrderComparator and CompanyIndex on companies from company(), which sets only id,
 * publisher id, name and order. The index looks companies up by id, by publisher id through its
 * lazy byPublisherId map, and by exact, case-sensitive name.
 */
package app.company3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sydara.sydara.v2.company.Company;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The user's order of companies and the lookups the lists resolve their companies with. */
public class CompanyRulesTest {

    private static Company company(long id, long publisherId, String name, int order) {
        Company company = new Company();
        company.setId(id);
        company.setPublisherId(publisherId);
        company.setName(name);
        company.setOrder(order);
        return company;
    }

    @Test
    public void companiesSortByAscendingOrderAndKeepTiesInPlace() {
        Company third = company(1, 11, "C", 3);
        Company firstA = company(2, 12, "A", 1);
        Company firstB = company(3, 13, "B", 1);
        List<Company> list = new ArrayList<>(Arrays.asList(third, firstA, firstB));
        // Orders 3, 1, 1 sort to A, B, C; A and B tie at 1 and keep their input order, as
        // List.sort is stable when the comparator returns 0.
        list.sort(new CompanyOrderComparator<>());
        assertEquals(Arrays.asList(firstA, firstB, third), list);
    }

    @Test
    public void indexFindsByIdPublisherAndExactName() {
        Company a = company(1, 11, "Alpha", 0);
        Company b = company(2, 12, "Beta", 0);
        CompanyIndex index = new CompanyIndex(Arrays.asList(a, b));
        assertSame(b, index.findById(2L));
        assertNull(index.findById(null));
        // getValue builds the lazy publisher map on first use; publisher 11 maps to Alpha.
        assertSame(a, index.byPublisherId.getValue().get(11L));
        assertSame(a, index.findByName("Alpha"));
        assertNull(index.findByName("alpha"));
    }

    @Test
    public void laterCompanyWithTheSameKeyWins() {
        Company first = company(1, 11, "Same", 0);
        Company second = company(2, 12, "Same", 0);
        CompanyIndex index = new CompanyIndex(Arrays.asList(first, second));
        // Both are named Same; the name lookup returns the later one in the list.
        assertSame(second, index.findByName("Same"));
    }
}
