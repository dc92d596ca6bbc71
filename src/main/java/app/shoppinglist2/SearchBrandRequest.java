package app.shoppinglist2;

import app.brochure.db.SwitchConsumer;

import app.company2.CompanyRepositoryHolder;

import app.friends.ResultCallable;

import java.util.Objects;

public final class SearchBrandRequest extends vk.i_2 implements uk.a_2 {
    public final Long companyId;
    public final CompanyViewModel viewModel;

    public SearchBrandRequest(CompanyViewModel companyViewModel, Long l) {
        super(0);
        this.viewModel = companyViewModel;
        this.companyId = l;
    }

    @Override
    public Object a() {
        CompanyRepositoryHolder companyRepositoryHolder = this.viewModel.companyRepository;
        Long l = this.companyId;
        // A null companyId becomes 0, so the repository is queried with id 0 rather than failing.
        long j = l != null ? l.longValue() : 0L;
        Objects.requireNonNull(companyRepositoryHolder);
        ResultCallable callable = new ResultCallable(companyRepositoryHolder, j);
        int n = jj.g_2.n;
        jj.g_2 z = dk.a_2.b(new tj.t_2<>(callable)).z(gk.a_2.c);
        tf.b_2.g(z, "fromCallable {\n         \u2026scribeOn(Schedulers.io())");
        CompanyViewModel companyViewModel = this.viewModel;
        // Results go to a SwitchConsumer bound to this view model; loadCompany passes the returned
        // value to addDisposable.
        return z.w(new SwitchConsumer(companyViewModel), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
    }
}
