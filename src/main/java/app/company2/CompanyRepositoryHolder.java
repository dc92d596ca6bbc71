package app.company2;

import app.company3.CompanyRepository;

/**
 * Holds the CompanyRepository given at construction; the reference never changes.
 */
public final class CompanyRepositoryHolder {
    public final CompanyRepository companyRepository;

    public CompanyRepositoryHolder(CompanyRepository companyRepository) {
        tf.b_2.h(companyRepository, "companyRepository");
        this.companyRepository = companyRepository;
        this.repository = companyRepository;
    }

    /** The same repository under the name the friends' ResultCallable reads. */
    public final CompanyRepository repository;
}
